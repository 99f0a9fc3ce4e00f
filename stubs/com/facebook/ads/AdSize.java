// Stand-in for the Facebook Audience Network SDK, which can't be had here.
package com.facebook.ads;

public final class AdSize {

    public static final AdSize RECTANGLE_HEIGHT_250 = new AdSize();
}
