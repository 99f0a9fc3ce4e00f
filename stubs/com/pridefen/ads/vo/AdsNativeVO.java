// Stand-in for the Yeahmobi (CT) ad SDK, which can't be had here: the data of one native ad.
package com.pridefen.ads.vo;

public class AdsNativeVO extends AdsVO {

    public APPWALL_TYPE appwallType = APPWALL_TYPE.UNKNOWN;
    public String title;
    public String desc;
    public String buttonStr;
    public String iconUrl;
    public String imageUrl;
    public String clickUrl;
}
