// Stand-in for the Yeahmobi (CT) ad SDK, which can't be had here: what a CTService request answers.
package com.pridefen.ads.callback;

import com.pridefen.ads.core.CTNative;

public interface CTAdEventListener {

    void onAdviewGotAdSucceed(CTNative ad);

    void onAdviewGotAdFail(CTNative ad);

    void onAdviewClicked(CTNative ad);
}
