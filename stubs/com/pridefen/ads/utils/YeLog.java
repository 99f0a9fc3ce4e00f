// Stand-in for the Yeahmobi (CT) ad SDK, which can't be had here: its log.
package com.pridefen.ads.utils;

import android.util.Log;

public final class YeLog {

    public static void d(String message) {
        Log.d("YeLog", message);
    }

    public static void e(String message) {
        Log.e("YeLog", message);
    }
}
