/*
 * Gives empty bodies to every callback of the Facebook and Mintegral native listeners, on top of
 * the Yeahmobi empty listener, so that one object can be handed to all three SDKs. Each override
 * here does nothing, and a subclass overrides only the events it cares about.
 */
package tormerex.all.downloader.local;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.mintegral.msdk.out.Campaign;
import com.mintegral.msdk.out.NativeListener;
import com.pridefen.ads.callback.EmptyCTAdEventListener;

import java.util.List;

/**
 * One callback for the native and banner requests of Yeahmobi, Facebook and Mintegral; callers
 * override what they need.
 */
public class NativeCallBack extends EmptyCTAdEventListener implements NativeAdListener, NativeListener.NativeAdListener {

    @Override
    public void onError(Ad ad, AdError error) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    /**
     * This is the Mintegral load result, which carries the campaign list and a template number;
     * both are ignored here.
     */
    @Override
    public void onAdLoaded(List<Campaign> campaigns, int template) {
    }

    @Override
    public void onAdLoadError(String message) {
    }
}
