/*
 * Keeps the most recent native ad set for each of four networks and turns one of them into a view.
 * A caller first passes the ad to the matching setter, then calls buildAdView with that network's
 * type. All four branches fill the same inflated layout through fill, with the ad's title, body
 * text, call to action and icon. Only the chosen network's field is read, so the setter for that
 * type must have run first, or the getter call fails on a null field.
 */
package tormerex.all.downloader.local;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.mintegral.msdk.out.Campaign;
import com.pridefen.ads.core.CTAdvanceNative;

import tormerex.all.downloader.R;

/**
 * Builds the native-ad layout (icon, title, text, call to action) from the ad last set for a
 * network: type 0 AdMob, 1 Facebook, 2 Yeahmobi, 3 Mintegral.
 */
public class NativeAdBuilder {

    /**
     * Used only by fill, which takes its application context for Glide so the icon load is not
     * tied to one screen's lifecycle.
     */
    private final Context context;
    private UnifiedNativeAd admobAd;
    private NativeAd facebookAd;
    private CTAdvanceNative yeahmobiAd;
    private Campaign mintegralAd;

    public NativeAdBuilder(Context context) {
        this.context = context;
    }

    public void setAdmobAd(UnifiedNativeAd ad) {
        admobAd = ad;
    }

    public void setFacebookAd(NativeAd ad) {
        facebookAd = ad;
    }

    public void setYeahmobiAd(CTAdvanceNative ad) {
        yeahmobiAd = ad;
    }

    public void setMintegralAd(Campaign ad) {
        mintegralAd = ad;
    }

    /**
     * A fresh layout is inflated on every call with no parent, so the caller can add it anywhere.
     * Any type other than 0, 1 or 2 falls to the Mintegral branch; for example, type 3 or type 7
     * both read mintegralAd.
     */
    public View buildAdView(Activity activity, int type) {
        View layout = LayoutInflater.from(activity).inflate(R.layout.native_ad, null);
        switch (type) {
            case 0:
                fill(layout, admobAd.getTitle(), admobAd.getText(), admobAd.getIconUrl(), admobAd.getCallToAction());
                return layout;
            case 1:
                fill(layout, facebookAd.getTitle(), facebookAd.getText(), facebookAd.getIconUrl(), facebookAd.getCallToAction());
                return layout;
            case 2:
                fill(layout, yeahmobiAd.getTitle(), yeahmobiAd.getDesc(), yeahmobiAd.getIconUrl(), yeahmobiAd.getButtonStr());
                // the SDK's own view holds the layout and answers its taps
                yeahmobiAd.addADLayoutToADContainer(layout);
                // Type 2 returns the SDK's own view, which now wraps the layout; every other type
                // returns the bare layout.
                return yeahmobiAd;
            default:
                fill(layout, mintegralAd.getTitle(), mintegralAd.getText(), mintegralAd.getIconUrl(), mintegralAd.getCallToAction());
                return layout;
        }
    }

    /**
     * Sets the three texts right away and starts the icon load, which Glide completes
     * asynchronously. The layout must contain all four ids, or findViewById returns null and the
     * call on it fails.
     */
    private void fill(View layout, String title, String text, String iconUrl, String action) {
        ((TextView) layout.findViewById(R.id.native_ad_title)).setText(title);
        ((TextView) layout.findViewById(R.id.native_ad_text)).setText(text);
        ((TextView) layout.findViewById(R.id.native_ad_action)).setText(action);
        Glide.with(context.getApplicationContext()).load(iconUrl).into((ImageView) layout.findViewById(R.id.native_ad_icon));
    }
}
