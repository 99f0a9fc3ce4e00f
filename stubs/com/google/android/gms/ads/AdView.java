// Stand-in for the AdMob SDK, which can't be had here: a banner that shows the served ad's title
// and opens its link when tapped; it answers on the main looper, to the listener set by then.
package com.google.android.gms.ads;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public final class AdView extends FrameLayout {

    private AdListener listener = new AdListener() {
    };

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize size) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Loads without a size or ad unit id, unlike AdMob, which throws IllegalStateException when
     * either is unset.
     */
    public void loadAd(AdRequest request) {
        final UnifiedNativeAd ad = AdRequest.served;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (ad == null) {
                    listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                    return;
                }
                TextView label = new TextView(getContext());
                label.setText(ad.getTitle());
                addView(label);
                setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ad.link))
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    }
                });
                listener.onAdLoaded();
            }
        });
    }

    /** Lets the ad go: the banner shows nothing more. */
    public void destroy() {
        removeAllViews();
        setOnClickListener(null);
    }
}
