/*
 * Receives the result of the loader's multi-ad request and sorts each returned ad into the
 * AppwallLoader field for its appwall type. It then tells the loader's listeners and clears the
 * loader's loading flag, on both success and failure.
 */
package com.pridefen.appwall;

import com.pridefen.ads.callback.MultiAdsEventListener;
import com.pridefen.ads.core.CTAdvanceNative;
import com.pridefen.ads.core.CTNative;
import com.pridefen.ads.vo.AdsNativeVO;

import java.util.List;

final class AppwallAdListener extends MultiAdsEventListener {

    private AppwallLoader loader;

    AppwallAdListener(AppwallLoader loader){
        this.loader = loader;
    }
    @Override
    public void onMultiNativeAdsSuccessful(List list) {
        // The raw list is cast per element, and null entries are skipped.
        for (CTAdvanceNative ctn : (List<CTAdvanceNative>) list) {
            if (ctn == null) {
                continue;
            }

            AdsNativeVO adsNativeVO = ctn.holder.getAdsNativeVO();
            // A TOP ad replaces any earlier one, so only the last TOP ad in the batch is kept.
            // FEATURE, GAME and TOOL ads are appended to the loader's lists, and any other type is
            // dropped.
            switch (adsNativeVO.appwallType) {
                case TOP:
                    loader.topAd = ctn;
                    break;
                case FEATURE:
                    loader.featureAds.add(ctn);
                    break;
                case GAME:
                    loader.gameAds.add(ctn);
                    break;
                case TOOL:
                    loader.toolAds.add(ctn);
                    break;
            }
        }
        // Listeners are told before loading is cleared, so a registerListener call made during a
        // callback still sees loading true and starts no second request.
        loader.notifyListeners();
        loader.loading = false;
    }

    @Override
    public void onAdviewGotAdFail(CTNative ad) {
        loader.notifyListeners();
        loader.loading = false;
    }

}
