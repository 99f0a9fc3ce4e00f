// Stand-in for the AdMob SDK, which can't be had here: the data of one native ad.
package com.google.android.gms.ads.formats;

public final class UnifiedNativeAd {

    private final String title;
    private final String text;
    private final String iconUrl;
    private final String callToAction;
    public final String link;

    /**
     * Constructible, with a public link, unlike AdMob's abstract UnifiedNativeAd, which only the
     * SDK creates.
     */
    public UnifiedNativeAd(String title, String text, String iconUrl, String callToAction, String link) {
        this.title = title;
        this.text = text;
        this.iconUrl = iconUrl;
        this.callToAction = callToAction;
        this.link = link;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
