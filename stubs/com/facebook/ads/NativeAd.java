// Stand-in for the Facebook Audience Network SDK, which can't be had here: a native ad, answering
// "no fill" unless a test has served one; every answer is posted to the main looper.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class NativeAd implements Ad {

    static String[] served;
    private NativeAdListener listener;
    private String[] data;

    /** For tests: the ad this network serves from now on (no title: no fill). */
    public static void serve(String title, String text, String iconUrl, String callToAction, String link) {
        served = title == null ? null : new String[]{title, text, iconUrl, callToAction, link};
    }

    /**
     * Context and placement id are ignored, unlike the Audience Network SDK, which requests ads
     * for that placement.
     */
    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        final String[] answer = served;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (answer == null) {
                    listener.onError(NativeAd.this, new AdError("No fill"));
                } else {
                    data = answer;
                    listener.onAdLoaded(NativeAd.this);
                }
            }
        });
    }

    public boolean isAdInvalidated() {
        return data == null;
    }

    public String getTitle() {
        return data[0];
    }

    public String getText() {
        return data[1];
    }

    public String getIconUrl() {
        return data[2];
    }

    public String getCallToAction() {
        return data[3];
    }
}
