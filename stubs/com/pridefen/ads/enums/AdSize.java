// Stand-in for the Yeahmobi (CT) ad SDK, which can't be had here.
package com.pridefen.ads.enums;

public enum AdSize {
    AD_SIZE_300X250
}
