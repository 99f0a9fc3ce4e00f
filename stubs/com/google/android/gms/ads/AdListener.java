// Stand-in for the AdMob SDK, which can't be had here: what an AdMob request answers.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
