// Stand-in for the AdMob SDK, which can't be had here.
package com.google.android.gms.ads;

public final class AdSize {

    /**
     * Carries no dimensions, unlike AdMob's 300x250.
     */
    public static final AdSize MEDIUM_RECTANGLE = new AdSize();
}
