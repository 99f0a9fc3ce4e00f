// Stand-in for the Facebook Audience Network SDK, which can't be had here: a banner that shows the
// served ad's title and opens its link when tapped; it answers on the main looper.
package com.facebook.ads;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class AdView extends FrameLayout implements Ad {

    private AdListener listener;

    /**
     * The placement id and size are ignored, unlike the SDK, which requests an ad for that
     * placement at that size.
     */
    public AdView(Context context, String placementId, AdSize size) {
        super(context);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * It makes no network request and shows whatever NativeAd.served holds, answering on the main
     * looper.
     */
    public void loadAd() {
        final String[] ad = NativeAd.served;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (ad == null) {
                    listener.onError(AdView.this, new AdError("No fill"));
                    return;
                }
                TextView label = new TextView(getContext());
                label.setText(ad[0]);
                addView(label);
                setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onAdClicked(AdView.this);
                        getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ad[4]))
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    }
                });
                listener.onAdLoaded(AdView.this);
            }
        });
    }

    /** Lets the ad go: the banner shows nothing more. */
    public void destroy() {
        removeAllViews();
        setOnClickListener(null);
    }
}
