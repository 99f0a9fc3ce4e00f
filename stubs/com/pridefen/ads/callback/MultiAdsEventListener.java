// Stand-in for the Yeahmobi (CT) ad SDK, which can't be had here: what an appwall request answers.
package com.pridefen.ads.callback;

import com.pridefen.ads.core.CTNative;

import java.util.List;

public abstract class MultiAdsEventListener {

    public abstract void onMultiNativeAdsSuccessful(List list);

    public abstract void onAdviewGotAdFail(CTNative ad);
}
