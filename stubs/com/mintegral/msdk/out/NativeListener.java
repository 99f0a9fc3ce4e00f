// Stand-in for the Mintegral SDK, which can't be had here: a native request's template and answer.
package com.mintegral.msdk.out;

import java.util.List;

public final class NativeListener {

    public static final class Template {
        final int type;

        public Template(int type, int count) {
            this.type = type;
        }
    }

    public interface NativeAdListener {
        void onAdLoaded(List<Campaign> campaigns, int template);

        void onAdLoadError(String message);
    }
}
