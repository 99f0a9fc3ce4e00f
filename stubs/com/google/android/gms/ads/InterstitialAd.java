// Stand-in for the AdMob SDK, which can't be had here: a full-screen ad; the screen belongs to the
// SDK, so show() only counts the showings, for a test to read.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd {

    public static int shown;
    private AdListener listener = new AdListener() {
    };
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Loads without an ad unit id, unlike AdMob, which throws IllegalStateException when none is
     * set.
     */
    public void loadAd(AdRequest request) {
        final boolean fill = AdRequest.served != null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = fill;
                if (fill) {
                    listener.onAdLoaded();
                } else {
                    listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    public void show() {
        if (loaded) {
            shown++;
            loaded = false;
        }
    }
}
