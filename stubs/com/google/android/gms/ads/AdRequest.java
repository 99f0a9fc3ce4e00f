// Stand-in for the AdMob SDK, which can't be had here: a request; every AdMob request answers
// "no fill" (error code 3) unless a test has served an ad.
package com.google.android.gms.ads;

import android.os.Bundle;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public final class AdRequest {

    public static final int ERROR_CODE_NO_FILL = 3;
    static UnifiedNativeAd served;

    /** For tests: the ad this network serves from now on (null: no fill). */
    public static void serve(UnifiedNativeAd ad) {
        served = ad;
    }

    public static final class Builder {

        /**
         * Test devices and network extras are dropped, unlike AdMob, whose request carries them.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public Builder addNetworkExtrasBundle(Class adapter, Bundle extras) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
