// Stand-in for the Mintegral SDK, which can't be had here: loads native ads, answering "no fill"
// unless a test has served campaigns; every answer is posted to the main looper.
package com.mintegral.msdk.out;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MtgNativeHandler {

    static List<Campaign> served = new ArrayList<>();
    private final List<NativeListener.Template> templates = new ArrayList<>();
    private NativeListener.NativeAdListener listener;

    /** For tests: the campaigns this network serves from now on (none: no fill). */
    public static void serve(Campaign... campaigns) {
        served = Arrays.asList(campaigns);
    }

    public static Map<String, Object> getNativeProperties(String unitId) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("unit_id", unitId);
        return properties;
    }

    /**
     * Properties and context are ignored, so the unit id never reaches a request, unlike
     * Mintegral, which loads for that unit.
     */
    public MtgNativeHandler(Map<String, Object> properties, Context context) {
    }

    public void addTemplate(NativeListener.Template template) {
        templates.add(template);
    }

    public void setAdListener(NativeListener.NativeAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        final List<Campaign> answer = served;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (answer.isEmpty()) {
                    listener.onAdLoadError("no fill");
                } else {
                    listener.onAdLoaded(answer, templates.isEmpty() ? 0 : templates.get(0).type);
                }
            }
        });
    }
}
