package tormerex.all.downloader.local;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The ad config, one JSON key a getter; the app ships it as res/raw/app_data.json. A network's
 * "No" is its slot in the waterfall, 1 to 4.
 */
public class AppData {

    private final JSONObject json;

    public AppData(String json) throws JSONException {
        this.json = new JSONObject(json);
    }

    public boolean getShowNativeAds() { return json.optBoolean("showNativeAds"); }
    public boolean getShowBannerAds() { return json.optBoolean("showBannerAds"); }
    public boolean getShowAppwall() { return json.optBoolean("showAppwall"); }
    public boolean getShowInterstitialAds() { return json.optBoolean("showInterstitialAds"); }
    public boolean getShowMoreApps() { return json.optBoolean("showMoreApps"); }

    public boolean getAdmobNative() { return json.optBoolean("admobNative"); }
    public int getAdmobNativeNo() { return json.optInt("admobNativeNo"); }
    public boolean getAdmobBanner() { return json.optBoolean("admobBanner"); }
    public int getAdmobBannerNo() { return json.optInt("admobBannerNo"); }
    public boolean getFacebookNative() { return json.optBoolean("facebookNative"); }
    public int getFacebookNativeNo() { return json.optInt("facebookNativeNo"); }
    public boolean getFacebookBanner() { return json.optBoolean("facebookBanner"); }
    public int getFacebookBannerNo() { return json.optInt("facebookBannerNo"); }
    public boolean getYeahmobiNative() { return json.optBoolean("yeahmobiNative"); }
    public int getYeahmobiNativeNo() { return json.optInt("yeahmobiNativeNo"); }
    public boolean getYeahmobiBanner() { return json.optBoolean("yeahmobiBanner"); }
    public int getYeahmobiBannerNo() { return json.optInt("yeahmobiBannerNo"); }
    public boolean getMintegralNative() { return json.optBoolean("mintegralNative"); }
    public int getMintegralNativeNo() { return json.optInt("mintegralNativeNo"); }
    public boolean getMintegralBanner() { return json.optBoolean("mintegralBanner"); }
    public int getMintegralBannerNo() { return json.optInt("mintegralBannerNo"); }
    public boolean getMintegralNativeVideo() { return json.optBoolean("mintegralNativeVideo"); }

    public boolean getYeahmobiAppwall() { return json.optBoolean("yeahmobiAppwall"); }
    public boolean getMintegralAppwall() { return json.optBoolean("mintegralAppwall"); }
    public String getAppPackage() { return json.optString("appPackage"); }
    public boolean getOtherPromotion() { return json.optBoolean("otherPromotion"); }
    public String getOtherPackage() { return json.optString("otherPackage"); }
}
