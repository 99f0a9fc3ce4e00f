// Stand-in for the Yeahmobi (CT) ad SDK, which can't be had here: an ad view, or a failed request.
package com.pridefen.ads.core;

import android.content.Context;
import android.widget.FrameLayout;

public class CTNative extends FrameLayout {

    String errorsMsg;

    public CTNative(Context context) {
        super(context);
    }

    public String getErrorsMsg() {
        return errorsMsg;
    }
}
