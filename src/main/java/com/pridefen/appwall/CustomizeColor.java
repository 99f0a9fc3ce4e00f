package com.pridefen.appwall;

/**
 * The colours a host sets for the wall; an unset colour keeps AppwallStyle's default.
 */
public final class CustomizeColor {

    private Integer mainThemeColor;

    public void setMainThemeColor(int color) {
        mainThemeColor = color;
    }

    public Integer getMainThemeColor() {
        return mainThemeColor;
    }
}
