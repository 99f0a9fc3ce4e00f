package com.pridefen.appwall.view;

import android.content.Context;

public final class ColorGradient {

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
