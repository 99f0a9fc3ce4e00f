// Stand-in for the maker's image library, which can't be had here: hands each load on to Glide.
package com.pridefen.image;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;

public final class ImageLoader {

    private final Context context;
    private String url;
    private Drawable placeholder;
    private Drawable error;

    private ImageLoader(Context context) {
        this.context = context;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(context);
    }

    public ImageLoader load(String url) {
        this.url = url;
        return this;
    }

    public ImageLoader placeholder(Drawable drawable) {
        placeholder = drawable;
        return this;
    }

    public ImageLoader error(Drawable drawable) {
        error = drawable;
        return this;
    }

    public void into(SketchImageView view) {
        Glide.with(context).load(url).placeholder(placeholder).error(error).into(view);
    }
}
