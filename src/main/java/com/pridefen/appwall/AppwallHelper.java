package com.pridefen.appwall;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * The wall's entry point: the slot its ads are asked for, the application context, the colours.
 */
public final class AppwallHelper {

    public static String slotId;
    public static Context context;
    public static CustomizeColor themeColor;

    public static void setThemeColor(CustomizeColor color) {
        themeColor = color;
    }

    public static void showAppwall(Activity activity, String slotId) {
        AppwallHelper.slotId = slotId;
        AppwallUtils.setAppContext(activity);
        context = AppwallUtils.getAppContext();
        activity.startActivity(new Intent(activity, AppwallActivity.class));
    }
}
