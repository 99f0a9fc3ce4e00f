// Stand-in for the Yeahmobi (CT) ad SDK, which can't be had here. The appwall types come in the
// order of the appwall's categories (0 is the main one), then TOP and UNKNOWN.
package com.pridefen.ads.vo;

public class AdsVO {

    public enum APPWALL_TYPE {
        FEATURE, GAME, TOOL, TOP, UNKNOWN
    }
}
