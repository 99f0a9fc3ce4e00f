// Stand-in for the Yeahmobi (CT) ad SDK, which can't be had here: keeps the context it is given.
package com.pridefen.ads.utils;

import android.content.Context;

public final class Utils {

    private static Context context;

    public static Context checkAndSaveContext(Context given) {
        context = given;
        return context;
    }
}
