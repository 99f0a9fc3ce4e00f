// Stand-in for the maker's image library, which can't be had here: an ImageView that also shows
// an inline "data:image/...;base64," image.
package com.pridefen.image;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.widget.ImageView;

public class SketchImageView extends ImageView {

    public SketchImageView(Context context) {
        super(context);
    }

    public void displayImage(String dataUri) {
        byte[] data = Base64.decode(dataUri.substring(dataUri.indexOf(',') + 1), Base64.DEFAULT);
        setImageBitmap(BitmapFactory.decodeByteArray(data, 0, data.length));
    }
}
