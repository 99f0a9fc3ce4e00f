// Stand-in for the StartApp SDK, which can't be had here: a banner that asks for its ad when made,
// answering "no fill" unless a test has served one; the answer is posted to the main looper.
package com.startapp.android.publish.ads.banner;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class Banner extends FrameLayout {

    static String[] served;

    /** For tests: the ad this network serves from now on (no title: no fill). */
    public static void serve(String title, String link) {
        served = title == null ? null : new String[]{title, link};
    }

    public Banner(Activity activity, final BannerListener listener) {
        super(activity);
        final String[] ad = served;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (ad == null) {
                    listener.onFailedToReceiveAd(Banner.this);
                    return;
                }
                TextView label = new TextView(getContext());
                label.setText(ad[0]);
                addView(label);
                setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onClick(Banner.this);
                        getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ad[1])));
                    }
                });
                listener.onReceiveAd(Banner.this);
            }
        });
    }
}
