// Stand-in for the Yeahmobi (CT) ad SDK, which can't be had here: a native ad, a view holding the
// layout that shows it, opening the ad's link when that layout is tapped.
package com.pridefen.ads.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.pridefen.ads.vo.AdsNativeVO;

public class CTAdvanceNative extends CTNative {

    public final Holder holder = new Holder();

    public CTAdvanceNative(Context context) {
        super(context);
    }

    public void setNativeVO(AdsNativeVO vo) {
        holder.vo = vo;
    }

    public String getTitle() {
        return holder.vo.title;
    }

    public String getDesc() {
        return holder.vo.desc;
    }

    public String getButtonStr() {
        return holder.vo.buttonStr;
    }

    public String getIconUrl() {
        return holder.vo.iconUrl;
    }

    public String getImageUrl() {
        return holder.vo.imageUrl;
    }

    public void addADLayoutToADContainer(View layout) {
        if (layout.getParent() != null) {
            ((ViewGroup) layout.getParent()).removeView(layout);
        }
        addView(layout);
        layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(holder.vo.clickUrl))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        });
    }

    public static final class Holder {
        AdsNativeVO vo;

        public AdsNativeVO getAdsNativeVO() {
            return vo;
        }
    }
}
