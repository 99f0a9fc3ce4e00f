// Stand-in for the Yeahmobi (CT) ad SDK, which can't be had here: answers "no fill" unless a test
// has served ads; every answer is posted to the main looper.
package com.pridefen.ads.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.pridefen.ads.callback.CTAdEventListener;
import com.pridefen.ads.enums.AdSize;
import com.pridefen.ads.enums.CTImageRatioType;
import com.pridefen.ads.vo.AdsNativeVO;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class CTService {

    static List<AdsNativeVO> served = Collections.emptyList();

    /** For tests: the ads this network serves from now on (none: no fill). */
    public static void serve(AdsNativeVO... ads) {
        served = Arrays.asList(ads);
    }

    public static void getAdvanceNative(String slotId, Context context, CTImageRatioType ratio,
                                        CTAdEventListener listener) {
        answer(context, listener, null);
    }

    public static void getMRAIDBanner(Context context, String slotId, AdSize size, CTAdEventListener listener) {
        TextView label = new TextView(context);
        if (!served.isEmpty()) {
            label.setText(served.get(0).title);
        }
        answer(context, listener, label);
    }

    private static void answer(Context context, final CTAdEventListener listener, TextView layout) {
        final CTAdvanceNative ad = new CTAdvanceNative(context);
        if (served.isEmpty()) {
            ad.errorsMsg = "no fill";
        } else {
            ad.setNativeVO(served.get(0));
            if (layout != null) {
                ad.addADLayoutToADContainer(layout);
            }
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (ad.errorsMsg == null) {
                    listener.onAdviewGotAdSucceed(ad);
                } else {
                    listener.onAdviewGotAdFail(ad);
                }
            }
        });
    }
}
