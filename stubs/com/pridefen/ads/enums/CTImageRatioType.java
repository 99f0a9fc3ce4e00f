// Stand-in for the Yeahmobi (CT) ad SDK, which can't be had here.
package com.pridefen.ads.enums;

public enum CTImageRatioType {
    RATIO_19_TO_10
}
