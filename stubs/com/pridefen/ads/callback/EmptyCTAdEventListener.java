// Stand-in for the Yeahmobi (CT) ad SDK, which can't be had here: a listener that does nothing.
package com.pridefen.ads.callback;

import com.pridefen.ads.core.CTNative;

public class EmptyCTAdEventListener implements CTAdEventListener {

    @Override
    public void onAdviewGotAdSucceed(CTNative ad) {
    }

    @Override
    public void onAdviewGotAdFail(CTNative ad) {
    }

    @Override
    public void onAdviewClicked(CTNative ad) {
    }
}
