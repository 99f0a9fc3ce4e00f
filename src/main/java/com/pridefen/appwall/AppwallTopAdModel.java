/*
 * Holds the single top ad as an eagerly created singleton. load issues a CTService request only
 * when the ad is missing or older than 15 minutes and no request is running. AppwallTopAdListener
 * writes the result back into topAd, loading and version.
 */
package com.pridefen.appwall;

import com.pridefen.ads.core.CTAdvanceNative;
import com.pridefen.ads.core.CTService;
import com.pridefen.ads.enums.CTImageRatioType;
import com.pridefen.ads.utils.YeLog;

import mobi.galrifen.mvc.model.DataModel;

public final class AppwallTopAdModel extends DataModel {

    private static AppwallTopAdModel instance = new AppwallTopAdModel();
    CTAdvanceNative topAd;
    boolean loading = false;

    synchronized public static AppwallTopAdModel getInstance() {
        return instance;
    }

    public CTAdvanceNative getTopAd() {
        return topAd;
    }

    @Override
    public boolean shouldLoad() {
        // 60 * 60 * 1000 / 4 = 900,000 ms, which is 15 minutes since the last successful load.
        return topAd == null || (System.currentTimeMillis() - version > 60 * 60 * 1000 / 4);
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public void load() {
        if (shouldLoad() && !loading) {
            YeLog.d("appwall = :::getAdvanceNative:::" + System.currentTimeMillis());
            CTService.getAdvanceNative(AppwallHelper.slotId, AppwallHelper.context,
                    CTImageRatioType.RATIO_19_TO_10, new AppwallTopAdListener(this));
            // This flag blocks repeat requests until the listener clears it on success or failure.
            loading = true;
        }
    }
}
