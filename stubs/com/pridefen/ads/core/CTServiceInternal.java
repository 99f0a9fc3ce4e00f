// Stand-in for the Yeahmobi (CT) ad SDK, which can't be had here: the appwall request, answered
// with the ads a test has served through CTService.serve, posted to the main looper.
package com.pridefen.ads.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.pridefen.ads.callback.MultiAdsEventListener;
import com.pridefen.ads.enums.CTAdsCat;
import com.pridefen.ads.enums.CTImageRatioType;

import java.util.ArrayList;
import java.util.List;

public final class CTServiceInternal {

    public static void getAppwall(int count, String slotId, Context context, CTImageRatioType ratio,
                                  CTAdsCat cat, final MultiAdsEventListener listener) {
        final List<CTAdvanceNative> ads = new ArrayList<>();
        for (int i = 0; i < count && i < CTService.served.size(); i++) {
            CTAdvanceNative ad = new CTAdvanceNative(context);
            ad.setNativeVO(CTService.served.get(i));
            ads.add(ad);
        }
        final CTNative failure = new CTNative(context);
        failure.errorsMsg = "no fill";
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (ads.isEmpty()) {
                    listener.onAdviewGotAdFail(failure);
                } else {
                    listener.onMultiNativeAdsSuccessful(ads);
                }
            }
        });
    }
}
