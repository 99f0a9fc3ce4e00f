package tormerex.all.downloader.local;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.mintegral.msdk.out.Campaign;
import com.mintegral.msdk.out.MtgNativeHandler;
import com.pridefen.ads.core.CTAdvanceNative;
import com.pridefen.ads.core.CTNative;
import com.pridefen.ads.core.CTService;
import com.pridefen.ads.enums.CTImageRatioType;
import com.pridefen.ads.vo.AdsNativeVO;

import java.util.List;

import tormerex.all.downloader.R;

/**
 * The cache of one native ad a network, filled ahead of the next screen that shows one, and the
 * interstitial.
 */
public class AdsUtils {

    public static UnifiedNativeAd admobNativeAd;
    public static NativeAd facebookNativeAd;
    public static AdsNativeVO yeahmobiNativeAd;
    public static Campaign mintegralNativeAd;
    /** The slots tried since the last shown native ad. */
    public static int nativeAdLoadTime;

    /**
     * After a native ad was shown: the cached one it came from (the first in the screens' order)
     * is used up, and the next is loaded from the config's networks in slot order, one pass at most.
     */
    public static void cacheNativeAd(Context context) {
        if (admobNativeAd != null) {
            admobNativeAd = null;
        } else if (facebookNativeAd != null) {
            facebookNativeAd = null;
        } else if (yeahmobiNativeAd != null) {
            yeahmobiNativeAd = null;
        } else {
            mintegralNativeAd = null;
        }
        loadNextNativeAd(context);
    }

    private static void loadNextNativeAd(final Context context) {
        nativeAdLoadTime++;
        AppData data = checkData.appData;
        if (data == null || nativeAdLoadTime > 4) {
            return;
        }
        int slot = nativeAdLoadTime;
        if (data.getAdmobNativeNo() == slot && data.getAdmobNative()) {
            new AdLoader.Builder(context, context.getString(R.string.admobNativeId))
                    .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                        @Override
                        public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
                            admobNativeAd = ad;
                        }
                    })
                    .withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(int errorCode) {
                            loadNextNativeAd(context);
                        }
                    }).build().loadAd(adRequest());
        } else if (data.getFacebookNativeNo() == slot && data.getFacebookNative()) {
            final NativeAd ad = new NativeAd(context, context.getString(R.string.facebookNative));
            ad.setAdListener(new NativeCallBack() {
                @Override
                public void onError(Ad failed, AdError error) {
                    loadNextNativeAd(context);
                }

                @Override
                public void onAdLoaded(Ad loaded) {
                    facebookNativeAd = ad;
                }
            });
            ad.loadAd();
        } else if (data.getYeahmobiNativeNo() == slot && data.getYeahmobiNative()) {
            CTService.getAdvanceNative(context.getString(R.string.yeahmobiNative), context,
                    CTImageRatioType.RATIO_19_TO_10, new NativeCallBack() {
                        @Override
                        public void onAdviewGotAdSucceed(CTNative ad) {
                            yeahmobiNativeAd = ((CTAdvanceNative) ad).holder.getAdsNativeVO();
                        }

                        @Override
                        public void onAdviewGotAdFail(CTNative ad) {
                            loadNextNativeAd(context);
                        }
                    });
        } else if (data.getMintegralNativeNo() == slot && data.getMintegralNative()) {
            MtgNativeHandler handler = new MtgNativeHandler(
                    MtgNativeHandler.getNativeProperties(context.getString(R.string.mintegralNativeId)), context);
            handler.setAdListener(new NativeCallBack() {
                @Override
                public void onAdLoaded(List<Campaign> campaigns, int template) {
                    mintegralNativeAd = campaigns.get(0);
                }

                @Override
                public void onAdLoadError(String message) {
                    loadNextNativeAd(context);
                }
            });
            handler.load();
        } else {
            loadNextNativeAd(context);
        }
    }

    /**
     * An AdMob interstitial; show: as soon as it has loaded.
     */
    public static void loadInterstitialAD(Activity activity, final boolean show) {
        final InterstitialAd interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(activity.getString(R.string.admobInterstitialId));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (show) {
                    interstitialAd.show();
                }
            }
        });
        interstitialAd.loadAd(adRequest());
    }

    /** Asks for non-personalised ads when that was the user's answer. */
    private static AdRequest adRequest() {
        AdRequest.Builder builder = new AdRequest.Builder();
        if (checkData.isNonPersonalize) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        }
        return builder.build();
    }
}
