/*
 * Handles the result of AppwallTopAdModel's single-ad request. On success it stores the ad, clears
 * the model's loading flag, stamps the version time and notifies observers. On failure it logs the
 * error message, clears the flag and notifies observers, leaving the previous top ad in place.
 */
package com.pridefen.appwall;

import com.pridefen.ads.callback.EmptyCTAdEventListener;
import com.pridefen.ads.core.CTAdvanceNative;
import com.pridefen.ads.core.CTNative;
import com.pridefen.ads.utils.YeLog;

final class AppwallTopAdListener extends EmptyCTAdEventListener {

    private AppwallTopAdModel model;

    AppwallTopAdListener(AppwallTopAdModel model){
        this.model = model;
    }
    @Override
    public void onAdviewGotAdSucceed(CTNative ad) {
        YeLog.d("ModelTitleAd:::onAdviewGotAdSucceed = ");
        // Only a non-null CTAdvanceNative can be stored as the model's top ad.
        if (ad == null || !(ad instanceof CTAdvanceNative)){
            return;
        }
        model.topAd = (CTAdvanceNative) ad;
        super.onAdviewGotAdSucceed(ad);
        model.loading = false;
        // Stamping the version starts the model's 15-minute freshness window again.
        model.version = System.currentTimeMillis();
        model.notifyObservers();
    }

    @Override
    public void onAdviewClicked(CTNative ad) {
        super.onAdviewClicked(ad);
    }

    @Override
    public void onAdviewGotAdFail(CTNative ad) {
        // The ad may be null on failure, so its message is logged only when it is present.
        if (ad != null){
            YeLog.d("ModelTitleAd:::onAdviewGotAdFail = " + ad.getErrorsMsg());
        }
        super.onAdviewGotAdFail(ad);
        model.loading = false;
        model.notifyObservers();
    }
}
