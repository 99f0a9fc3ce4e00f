package com.pridefen.appwall.view;

import android.content.res.Resources;

import com.pridefen.appwall.AppwallHelper;

/**
 * The ids of the views the wall builds in code, its colours and its sizes in pixels.
 */
public final class AppwallStyle {

    public static final int rootLayoutId = 0x7e0a0001;
    public static final int headerContainerId = 0x7e0a0002;
    public static final int headerLayoutId = 0x7e0a0003;
    public static final int bannerImageId = 0x7e0a0004;
    public static final int adTitleId = 0x7e0a0005;
    public static final int adIconId = 0x7e0a0006;
    public static final int adButtonId = 0x7e0a0007;
    public static final int categoryTitleId = 0x7e0a0008;
    public static final int gridViewId = 0x7e0a0009;

    /** The host's colour when it set one through AppwallHelper.setThemeColor. */
    public static int getMainThemeColor() {
        if (AppwallHelper.themeColor != null && AppwallHelper.themeColor.getMainThemeColor() != null) {
            return AppwallHelper.themeColor.getMainThemeColor();
        }
        return 0xFF1E88E5;
    }

    public static int getMainBackgroundColor() {
        return 0xFFF5F5F5;
    }

    public static int getUnSelectedTextColor() {
        return 0xFF757575;
    }

    public static int getCellHeadColor() {
        return 0xFF212121;
    }

    public static int getDefaultPadding() {
        return px(8);
    }

    public static int getMediumSpacing() {
        return px(40);
    }

    public static int getLargeSpacing() {
        return px(64);
    }

    private static int px(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
