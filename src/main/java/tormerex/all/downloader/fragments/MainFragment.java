/*
 * Fills this fragment's ad container with one native ad or, if native ads are off in the config, a
 * banner, and adds a gift menu item that opens an app wall. Networks are tried in the slot order
 * given by checkData.appData. Each failure callback advances a slot counter and re-enters the
 * priority loop, and a success hands the ad to NativeAdBuilder, or adds the banner view, inside
 * the container. The steps share the adLoading flag, the two slot counters, the static caches in
 * AdsUtils and the consent, review and removal flags in checkData. Loading starts only after
 * consent has been granted.
 */
package tormerex.all.downloader.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.pridefen.ads.core.CTAdvanceNative;
import com.pridefen.ads.core.CTNative;
import com.pridefen.ads.core.CTService;
import com.pridefen.ads.enums.CTImageRatioType;
import com.pridefen.ads.vo.AdsNativeVO;
import com.pridefen.appwall.AppwallHelper;
import com.pridefen.appwall.CustomizeColor;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.mintegral.msdk.out.Campaign;
import com.mintegral.msdk.out.MtgNativeHandler;
import com.mintegral.msdk.out.MtgWallHandler;
import com.mintegral.msdk.out.NativeListener;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.ads.banner.BannerListener;

import tormerex.all.downloader.BaseFragment;
import tormerex.all.downloader.R;
import tormerex.all.downloader.local.AdsUtils;
import tormerex.all.downloader.local.NativeAdBuilder;
import tormerex.all.downloader.local.NativeCallBack;
import tormerex.all.downloader.local.checkData;
import tormerex.all.downloader.local.moreApps.MoreApps;
import tormerex.all.downloader.report.ErrorActivity;
import tormerex.all.downloader.util.NavigationHelper;
import tormerex.all.downloader.util.ServiceHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * The activity, DEBUG and TAG used below are inherited from BaseFragment.
 */
public class MainFragment extends BaseFragment {
    /**
     * Holds whichever ad view loads; it is hidden when ads are switched off, removed or in review.
     */
    private RelativeLayout adsLayout;
    private NativeAdBuilder nativeAdBuilder = null;
    /**
     * True until the gift item has been set up once, so its delayed reveal happens only on the
     * first menu creation of this fragment instance.
     */
    private boolean firstTime = true;
    /**
     * Set true when a load starts or an ad is shown. Native failure callbacks set it back to
     * false, as does each banner priority step. onResume starts no new load while it is true, so
     * coming back to the screen keeps a visible ad.
     */
    private boolean adLoading = false;
    /**
     * Counts native passes through the slot list since the last onResume; loadNativeAds stops once
     * it exceeds 2, so at most two full passes run per resume.
     */
    private int loadTime = 0;
    /**
     * Native slot being tried, 1 to 4; a slot past 4 starts another pass.
     */
    private int CURRENT_NATIVE_AD = 1;
    /**
     * Banner slot being tried; loadBannerAd resets it to 1.
     */
    private int CURRENT_BANNER_AD = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so the framework calls onCreateOptionsMenu and onOptionsItemSelected for this
        // fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_main, container, false);
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        super.initViews(rootView, savedInstanceState);
        adsLayout = (RelativeLayout) rootView.findViewById(R.id.adContainer);
        // A fresh view holds no ad yet, so the flag is cleared to let onResume start a load.
        adLoading = false;
        // Created here because it needs the host activity; every native show path goes through it.
        nativeAdBuilder = new NativeAdBuilder(activity);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Ads are requested only after consent; otherwise the same load is deferred to the consent
        // callback registered below.
        if (checkData.consentGranted) {
            if (!adLoading) {
                // Resets the pass counter so loadNativeAds gets its two passes again on every
                // resume.
                loadTime = 0;
                // Native ads take precedence; banners load only when native ads are switched off
                // in the config.
                if(checkData.appData != null && checkData.appData.getShowNativeAds()) {
                    loadNativeAds(adsLayout);
                } else if(checkData.appData != null && checkData.appData.getShowBannerAds()) {
                    loadBannerAd();
                }
            }
        } else {
            // The callback repeats the checks because adLoading or the config may have changed by
            // the time consent arrives.
            checkData.setCustomObjectListener(new checkData.MyCustomConsentListener() {
                @Override
                public void onConsentReady() {
                    if (DEBUG) {
                        Log.e("json", "onConsentReady");
                    }

                    if (!adLoading) {
                        loadTime = 0;
                        if(checkData.appData != null && checkData.appData.getShowNativeAds()) {
                            loadNativeAds(adsLayout);
                        } else if(checkData.appData != null && checkData.appData.getShowBannerAds()) {
                            loadBannerAd();
                        }
                    }
                }
            });
        }

        // The load methods return early in these cases without touching visibility, so the
        // container is hidden here outright.
        if (checkData.adsRemoved || checkData.inReview) {
            adsLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        if (DEBUG)
            Log.d(TAG,
                    "onCreateOptionsMenu() called with: menu = [" + menu + "], inflater = [" + inflater + "]");
        // Inflated before updateMenuItemVisibility so the gift item exists to look up.
        inflater.inflate(R.menu.main_fragment_menu, menu);

        ActionBar supportActionBar = activity.getSupportActionBar();
        if (supportActionBar != null) {

            supportActionBar.setDisplayShowTitleEnabled(false);
            supportActionBar.setDisplayHomeAsUpEnabled(false);

        }

        updateMenuItemVisibility(menu);
    }

    /**
     * Shows the gift item only when not in review and appData enables the app wall, else hides it.
     * The item gets a custom icon as its action view, so taps reach loadAppwall through that
     * view's click listener.
     */
    private void updateMenuItemVisibility(final Menu menu) {

        if(!checkData.inReview && checkData.appData != null && checkData.appData.getShowAppwall()) {
            final MenuItem giftItem = menu.findItem(R.id.giftDownload);
            giftItem.setVisible(true);

            // On the first menu creation the item is hidden and shown again 5000 ms later via a
            // Handler on the current thread's looper; later menu creations show it at once.
            if(firstTime) {
                giftItem.setVisible(false);
                firstTime = false;
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        giftItem.setVisible(true);
                    }
                }, 5000);
            }

            ImageView appwallIcon = new ImageView(activity);
            // The icon size comes from checkData.iconWidth and iconHeight for this activity.
            RelativeLayout.LayoutParams lparams = new RelativeLayout.LayoutParams(checkData.iconWidth(activity), checkData.iconHeight(activity));

            giftItem.setActionView(appwallIcon);
            appwallIcon.setLayoutParams(lparams);
            Glide.with(this).load(R.drawable.gift1).into(appwallIcon);
            // The listener sits on the action view because taps on a custom action view are not
            // delivered to onOptionsItemSelected.
            giftItem.getActionView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadAppwall();
                }
            });
        } else {
            // A null appData also lands here, so the item stays hidden until a menu is created
            // after the config is present.
            menu.findItem(R.id.giftDownload).setVisible(false);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Home falls through to the superclass handler instead of being consumed.
            case android.R.id.home:
                break;
            case R.id.action_search:
                // Opens search with an empty query for the selected service; any exception is
                // reported through ErrorActivity, and the item counts as handled either way.
                try {
                    NavigationHelper.openSearchFragment(getFragmentManager(),
                            ServiceHelper.getSelectedServiceId(activity), "");
                } catch (Exception e) {
                    ErrorActivity.reportUiError((AppCompatActivity) getActivity(), e);
                }
                return true;

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Starts a native pass. Example: the first call after a resume makes loadTime 1, a pass
     * restarted by loadAdWithPriority makes it 2, and a third call makes it 3 and returns, ending
     * the chain.
     */
    private void loadNativeAds(final ViewGroup adsLayout) {
        loadTime++;

        if(checkData.inReview || checkData.adsRemoved || loadTime > 2) {
            return;
        }

        if(checkData.appData != null && checkData.appData.getShowNativeAds()) {

            // A cached ad from AdsUtils is shown at once, with no network request.
            if(checkCacheAd(adsLayout)) {
                return;
            }

            adsLayout.setVisibility(View.VISIBLE);
            // Every pass starts again from slot 1.
            CURRENT_NATIVE_AD = 1;
            loadAdWithPriority(adsLayout);
        } else {
            adsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Checks the AdsUtils caches in fixed order (Admob, Facebook, Yeahmobi, Mintegral) and shows
     * the first one present. The type 0 to 3 passed to showNativeAd tells NativeAdBuilder which
     * network's ad it holds. An invalidated Facebook ad is passed over; returns false when nothing
     * usable is cached.
     */
    private boolean checkCacheAd(final ViewGroup adsLayout) {
        UnifiedNativeAd admobNativeAd = AdsUtils.admobNativeAd;
        if (admobNativeAd != null) {
            nativeAdBuilder.setAdmobAd(admobNativeAd);
            showNativeAd(adsLayout, 0);
            return true;
        }

        NativeAd facebookNativeAd = AdsUtils.facebookNativeAd;
        if (facebookNativeAd != null && !facebookNativeAd.isAdInvalidated()) {
            nativeAdBuilder.setFacebookAd(facebookNativeAd);
            showNativeAd(adsLayout, 1);
            return true;
        }

        AdsNativeVO yeahmobiNativeAd = AdsUtils.yeahmobiNativeAd;
        if (yeahmobiNativeAd != null) {
            // The cached value object is wrapped in a new CTAdvanceNative, the type the builder
            // takes.
            CTAdvanceNative ctan = new CTAdvanceNative(activity);
            ctan.setNativeVO(yeahmobiNativeAd);
            nativeAdBuilder.setYeahmobiAd(ctan);
            showNativeAd(adsLayout, 2);
            return true;
        }

        Campaign mintegralNativeAd = AdsUtils.mintegralNativeAd;
        if (mintegralNativeAd != null) {
            nativeAdBuilder.setMintegralAd(mintegralNativeAd);
            showNativeAd(adsLayout, 3);
            return true;
        }

        return false;
    }

    /**
     * Maps the current slot number to the network configured for that position. It returns 100 to
     * 103 for an enabled Admob, Facebook, Yeahmobi or Mintegral network. If the network in that
     * slot is disabled, or no network holds it, it moves to the next slot and returns 0, so the
     * caller asks again.
     */
    private int getNativePriority() {
        // appData is read without a null check; callers reach here only after loadNativeAds
        // confirmed it is non-null. If two networks share one slot number, the first in this chain
        // wins.
        if(checkData.appData.getAdmobNativeNo() == CURRENT_NATIVE_AD) {
            if(checkData.appData.getAdmobNative()) {
                return 100;
            } else {
                CURRENT_NATIVE_AD++;
                return 0;
            }
        } else if(checkData.appData.getFacebookNativeNo() == CURRENT_NATIVE_AD) {
            if(checkData.appData.getFacebookNative()) {
                return 101;
            } else {
                CURRENT_NATIVE_AD++;
                return 0;
            }
        } else if(checkData.appData.getYeahmobiNativeNo() == CURRENT_NATIVE_AD) {
            if(checkData.appData.getYeahmobiNative()) {
                return 102;
            } else {
                CURRENT_NATIVE_AD++;
                return 0;
            }
        } else if(checkData.appData.getMintegralNativeNo() == CURRENT_NATIVE_AD) {
            if(checkData.appData.getMintegralNative()) {
                return 103;
            } else {
                CURRENT_NATIVE_AD++;
                return 0;
            }
        }
        CURRENT_NATIVE_AD++;
        return 0;
    }
    /**
     * Runs the slot loop by recursion: a 0 means the slot moved on, so it calls itself until a
     * network is picked or the slot passes 4. Example: Facebook on slot 1 but disabled, Admob on
     * slot 2 and enabled; the first call moves to slot 2 and gets 0, and the recursive call gets
     * 100 and loads Admob. Past slot 4 a new pass begins through loadNativeAds, which the loadTime
     * cap ends.
     */
    private void loadAdWithPriority(final ViewGroup adsLayout) {
        if(CURRENT_NATIVE_AD > 4) {
            loadNativeAds(adsLayout);
            return;
        }

        int type = getNativePriority();
        if(type != 0) {
            switch (type) {
                case 100:
                    loadAdmobNative(adsLayout);
                    break;

                case 101:
                    loadFacebookNative(adsLayout);
                    break;

                case 102:
                    loadYeahmobiNative(adsLayout);
                    break;

                case 103:
                    loadMintegralNative(adsLayout);
                    break;
            }
        } else {
            loadAdWithPriority(adsLayout);
        }
    }

    /**
     * On success the ad goes to the builder and is shown as type 0. On failure the slot advances
     * and the loop continues with the next network; the loop resumes only from these callbacks.
     */
    private void loadAdmobNative(final ViewGroup adsLayout) {
        if(DEBUG) {
            Log.e("json", "loadAdmobNative CURRENT_NATIVE_AD " + CURRENT_NATIVE_AD);
        }
        // Marked busy before the asynchronous request so onResume does not start a parallel load.
        adLoading = true;

        UnifiedNativeAd admobNativeAd = AdsUtils.admobNativeAd;
        if (admobNativeAd != null) {
            nativeAdBuilder.setAdmobAd(admobNativeAd);
            showNativeAd(adsLayout, 0);
            return;
        }

        AdLoader adLoader = new AdLoader.Builder(activity, activity.getString(R.string.admobNativeId))
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {

                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        nativeAdBuilder.setAdmobAd(unifiedNativeAd);
                        showNativeAd(adsLayout, 0);
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        adLoading = false;
                        if (DEBUG) {
                            Log.e("json", "onAdFailedToLoad admob Native " + errorCode);
                        }

                        CURRENT_NATIVE_AD++;
                        loadAdWithPriority(adsLayout);
                    }
                }).build();

        AdRequest adRequest;
        // The "npa" extra set to "1" asks Admob for non-personalised ads when
        // checkData.isNonPersonalize is set.
        if(checkData.isNonPersonalize) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");

            adRequest = new AdRequest.Builder()
                    .addTestDevice("4694355E92BA9D906782EDBDBC3F0B4F")
                    .addTestDevice("BE87BDDD9A58A5904DA3133F09AF290A")
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        } else {
            adRequest = new AdRequest.Builder()
                    .addTestDevice("4694355E92BA9D906782EDBDBC3F0B4F")
                    .addTestDevice("BE87BDDD9A58A5904DA3133F09AF290A")
                    .build();
        }
        // The result arrives through the listeners attached to adLoader above.
        adLoader.loadAd(adRequest);
    }

    /**
     * Facebook counterpart of loadAdmobNative: uses the cache if it holds a valid ad, otherwise
     * requests one, shows it as type 1 and advances the slot on error.
     */
    private void loadFacebookNative(final ViewGroup adsLayout) {
        if(DEBUG) {
            Log.e("json", "loadFacebookNative CURRENT_NATIVE_AD " + CURRENT_NATIVE_AD);
        }
        adLoading = true;

        NativeAd facebookNativeAd = AdsUtils.facebookNativeAd;
        if (facebookNativeAd != null && !facebookNativeAd.isAdInvalidated()) {
            nativeAdBuilder.setFacebookAd(facebookNativeAd);
            showNativeAd(adsLayout, 1);
            return;
        }

        final NativeAd nativeAd = new NativeAd(activity, activity.getString(R.string.facebookNative));
        nativeAd.setAdListener(new NativeCallBack() {
            @Override
            public void onError(Ad ad, AdError adError) {

                adLoading = false;
                if (DEBUG) {
                    Log.e("json", "onError facebook Native" + adError.getErrorMessage());
                }
                CURRENT_NATIVE_AD++;
                loadAdWithPriority(adsLayout);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ignores load callbacks for any ad object other than the one requested here.
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }
                nativeAdBuilder.setFacebookAd(nativeAd);
                showNativeAd(adsLayout, 1);

            }
        });
        nativeAd.loadAd();
    }

    /**
     * Yeahmobi counterpart: uses the cached value object if present, otherwise requests an
     * advanced native at a 19:10 image ratio and shows it as type 2.
     */
    private void loadYeahmobiNative(final ViewGroup adsLayout) {
       if(DEBUG) {
            Log.e("json", "loadYeahmobiNative CURRENT_NATIVE_AD " + CURRENT_NATIVE_AD);
        }
        adLoading = true;

        AdsNativeVO yeahmobiNativeAd = AdsUtils.yeahmobiNativeAd;
        if (yeahmobiNativeAd != null) {
            CTAdvanceNative ctan = new CTAdvanceNative(activity);
            ctan.setNativeVO(yeahmobiNativeAd);
            nativeAdBuilder.setYeahmobiAd(ctan);
            showNativeAd(adsLayout, 2);
            return;
        }

        CTService.getAdvanceNative(activity.getString(R.string.yeahmobiNative), activity, CTImageRatioType.RATIO_19_TO_10, new NativeCallBack() {
            @Override
            public void onAdviewGotAdSucceed(CTNative adview) {
                // A null view on success ends the attempt without showing an ad or trying another
                // slot.
                if(adview == null) {
                    return;
                }

                CTAdvanceNative ctan = (CTAdvanceNative) adview;
                nativeAdBuilder.setYeahmobiAd(ctan);
                showNativeAd(adsLayout, 2);
            }

            @Override
            public void onAdviewGotAdFail(CTNative adview) {
                adLoading = false;
                if (DEBUG) {
                    Log.e("json", "onAdviewGotAdFail Native Yeahmobi" + adview.getErrorsMsg());
                }
                CURRENT_NATIVE_AD++;
                loadAdWithPriority(adsLayout);
            }
        });
    }

    /**
     * Mintegral counterpart; unlike the other loaders it always makes a request, and shows the
     * result as type 3.
     */
    private void loadMintegralNative(final ViewGroup adsLayout) {
        if(DEBUG) {
            Log.e("json", "loadMintegralNative CURRENT_NATIVE_AD " + CURRENT_NATIVE_AD);
        }
        adLoading = true;

        Map<String, Object> properties = MtgNativeHandler.getNativeProperties(activity.getString(R.string.mintegralNativeId));
        properties.put("layout_type", 0);
        MtgNativeHandler mtgNativeHandle = new MtgNativeHandler(properties, activity);

        // The extra template is added only when appData turns Mintegral native video off.
        if(!checkData.appData.getMintegralNativeVideo()) {
            mtgNativeHandle.addTemplate(new NativeListener.Template(2, 1));
        }
        mtgNativeHandle.setAdListener(new NativeCallBack() {
            @Override
            public void onAdLoaded(List<Campaign> list, int i) {
                // Only the first campaign in the returned list is used.
                Campaign ad = list.get(0);
                nativeAdBuilder.setMintegralAd(ad);
                showNativeAd(adsLayout, 3);
            }

            @Override
            public void onAdLoadError(String s) {
                adLoading = false;
                if (DEBUG) {
                    Log.e("json", "onAdLoadError Native Mintegral " + s);
                }
                CURRENT_NATIVE_AD++;
                loadAdWithPriority(adsLayout);
            }
        });
        mtgNativeHandle.load();
    }

    /**
     * Shared success path for every native loader and the cache check; it does nothing once the
     * fragment has no activity. It keeps adLoading true so later resumes keep this ad and replaces
     * any earlier view in the container. It then resets AdsUtils.nativeAdLoadTime and calls
     * AdsUtils.cacheNativeAd for the activity.
     */
    private void showNativeAd(final ViewGroup adsContainer, int type) {
        if (activity == null) {
            return;
        }

        if(DEBUG) {
            Log.e("json", "showNativeAd type " + type);
        }

        adLoading = true;
        adsContainer.removeAllViews();
        adsContainer.addView(nativeAdBuilder.buildAdView(activity, type));

        AdsUtils.nativeAdLoadTime = 0;
        AdsUtils.cacheNativeAd(activity);
    }

    /*Banner*/
    public void loadBannerAd() {
        // Same suppression rule as the native path, but with no pass counter; every call restarts
        // from slot 1.
        if(checkData.adsRemoved || checkData.inReview) {
            return;
        }

        if(checkData.appData != null && checkData.appData.getShowBannerAds()) {
            adsLayout.setVisibility(View.VISIBLE);

            CURRENT_BANNER_AD = 1;
            loadBannerAdWithPriority();
        } else {
            adsLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Banner version of the slot lookup. It also returns 104, the StartApp fallback, once the slot
     * is past 4 and no configured network claims it; a lower slot that none claims is skipped.
     */
    private int getBannerPriority() {
        if(DEBUG) {
            Log.e("json", "CURRENT_BANNER_AD " + CURRENT_BANNER_AD);
        }

        if(checkData.appData.getAdmobBannerNo() == CURRENT_BANNER_AD) {
            if(checkData.appData.getAdmobBanner()) {
                return 100;
            } else {
                CURRENT_BANNER_AD++;
                return 0;
            }
        } else if(checkData.appData.getFacebookBannerNo() == CURRENT_BANNER_AD) {
            if(checkData.appData.getFacebookBanner()) {
                return 101;
            } else {
                CURRENT_BANNER_AD++;
                return 0;
            }
        } else if(checkData.appData.getYeahmobiBannerNo() == CURRENT_BANNER_AD) {
            if(checkData.appData.getYeahmobiBanner()) {
                return 102;
            } else {
                CURRENT_BANNER_AD++;
                return 0;
            }
        } else if(checkData.appData.getMintegralBannerNo() == CURRENT_BANNER_AD) {
            if(checkData.appData.getMintegralBanner()) {
                return 103;
            } else {
                CURRENT_BANNER_AD++;
                return 0;
            }
        } else if(CURRENT_BANNER_AD > 4) {
            return 104;
        }
        CURRENT_BANNER_AD++;
        return 0;
    }

    /**
     * Banner counterpart of loadAdWithPriority. It clears adLoading at each step, and the chosen
     * loader sets it again. Past slot 5 the sequence restarts through loadBannerAd. Example:
     * Admob, Facebook and Yeahmobi on slots 1 to 3 fail in turn and slot 4 is unclaimed; slot 4 is
     * skipped, slot 5 returns 104 and the StartApp banner loads.
     */
    private void loadBannerAdWithPriority() {
        adLoading = false;
        if(CURRENT_BANNER_AD > 5) {
            loadBannerAd();
            return;
        }

        int type = getBannerPriority();
        if(type != 0) {
            switch (type) {
                case 100:
                    loadAdmobBanner(adsLayout);
                    break;

                case 101:
                    loadFacebookBanner(adsLayout);
                    break;

                case 102:
                    loadYeahmobiBanner(adsLayout);
                    break;

                case 104:
                    loadStartAppBanner(adsLayout);
                    break;
            }
        } else {
            loadBannerAdWithPriority();
        }
    }

    /**
     * Loads a 300x250 medium rectangle Admob banner. It replaces the container's content only once
     * loaded; on failure it advances the banner slot and continues the loop.
     */
    public void loadAdmobBanner(final RelativeLayout parent) {
        adLoading = true;
        final AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        adView.setAdUnitId(activity.getString(R.string.admobBanner_id2));

        AdRequest adRequest;
        // Same non-personalised request rule as the native Admob request.
        if(checkData.isNonPersonalize) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");

            adRequest = new AdRequest.Builder()
                    .addTestDevice("4694355E92BA9D906782EDBDBC3F0B4F")
                    .addTestDevice("BE87BDDD9A58A5904DA3133F09AF290A")
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        } else {
            adRequest = new AdRequest.Builder()
                    .addTestDevice("4694355E92BA9D906782EDBDBC3F0B4F")
                    .addTestDevice("BE87BDDD9A58A5904DA3133F09AF290A")
                    .build();
        }
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (DEBUG) {
                    Log.e("json", "onAdLoaded admob ");
                }
                parent.removeAllViews();
                parent.addView(adView);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                if (DEBUG) {
                    Log.e("json", "onAdFailedToLoad admob " + errorCode);
                }

                CURRENT_BANNER_AD++;
                loadBannerAdWithPriority();
            }
        });
    }

    /**
     * Facebook banner of height 250, added to the container only once loaded; errors are always
     * logged, then the slot advances.
     */
    public void loadFacebookBanner(final RelativeLayout parent) {
        adLoading = true;
        final com.facebook.ads.AdView adView = new com.facebook.ads.AdView(activity,
                activity.getString(R.string.facebookBannerRectangle), com.facebook.ads.AdSize.RECTANGLE_HEIGHT_250);
        adView.setAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("json Facebook", "Banner ad failed to load: " + adError.getErrorMessage());

                CURRENT_BANNER_AD++;
                loadBannerAdWithPriority();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                parent.removeAllViews();
                parent.addView(adView);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        adView.loadAd();
    }

    /**
     * Reserves a bottom-anchored strip 250 dp tall while the container is hidden, and shows it
     * only when the banner arrives. On failure it restores wrap_content before the next slot, so a
     * later network does not inherit the fixed height. These RelativeLayout params take effect
     * only when the container's own parent is a RelativeLayout.
     */
    public void loadYeahmobiBanner(final RelativeLayout parent) {
        adLoading = true;
        parent.setVisibility(View.GONE);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, checkData.dpToPx(250));
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        parent.setLayoutParams(layoutParams);

        CTService.getMRAIDBanner(activity, activity.getString(R.string.yeahmobiBanner), com.pridefen.ads.enums.AdSize.AD_SIZE_300X250, new NativeCallBack() {
            @Override
            public void onAdviewGotAdSucceed(CTNative adview) {
                if(adview != null) {
                    parent.removeAllViews();
                    parent.addView(adview);
                    parent.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAdviewGotAdFail(CTNative adview) {
                RelativeLayout.LayoutParams wrapContentParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                wrapContentParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                parent.setLayoutParams(wrapContentParams);
                CURRENT_BANNER_AD++;
                loadBannerAdWithPriority();
            }
        });
    }

    /**
     * Last fallback: the StartApp banner is added at once, centred horizontally, and its listener
     * only toggles container visibility. A failure here hides the container and advances no slot.
     */
    public void loadStartAppBanner(final ViewGroup container) {
        adLoading = true;

        final RelativeLayout.LayoutParams bannerParameters =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
        bannerParameters.addRule(RelativeLayout.CENTER_HORIZONTAL);

        Banner startAppBanner = new Banner(activity, new BannerListener() {
            @Override
            public void onReceiveAd(View view) {
                container.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailedToReceiveAd(View view) {
                Log.e("json", "onFailedToReceiveAd StartApp");
                container.setVisibility(View.GONE);
            }

            @Override
            public void onClick(View view) {
            }
        });
        container.removeAllViews();
        container.addView(startAppBanner, bannerParameters);
    }

    /**
     * Keeps a tap counter in checkData.prefs, committed synchronously before choosing. Odd counts
     * prefer Yeahmobi, then Mintegral; even counts prefer Mintegral, then Yeahmobi; with neither
     * it uses type 4. Example: the first tap makes the count 1 and opens Yeahmobi, the second
     * makes it 2 and opens Mintegral, so with both enabled the walls alternate.
     */
    public void loadAppwall() {
        long count = checkData.prefs.getLong("appwall_count", 0);
        count++;
        checkData.editor.putLong("appwall_count", count).commit();

        if (count % 2 != 0) {
            if(checkData.appData != null && checkData.appData.getYeahmobiAppwall()) {
                showAppwall(1);
            } else if(checkData.appData != null && checkData.appData.getMintegralAppwall()) {
                showAppwall(2);
            } else {
                showAppwall(4);
            }
        } else {
            if(checkData.appData != null && checkData.appData.getMintegralAppwall()) {
                showAppwall(2);
            } else if(checkData.appData != null && checkData.appData.getYeahmobiAppwall()) {
                showAppwall(1);
            } else {
                showAppwall(4);
            }
        }
    }

    public void showAppwall(int type) {
        // type = 1 -> Yeahmobi
        // type = 2 -> Mintegral
        // type = 3 ->  Local Appwall
        // type = 4 ->  Local Appwall if enabled, otherwise install a random listed app

        switch (type) {
            case 1:
                // The black theme is set before the wall opens so it applies to that wall.
                final CustomizeColor theme = new CustomizeColor();
                theme.setMainThemeColor(Color.BLACK);
                AppwallHelper.setThemeColor(theme);
                AppwallHelper.showAppwall(activity, activity.getString(R.string.yeahmobiAppwall));
                break;

            case 2:
                // Wall properties are built from the configured Mintegral wall id before the
                // handler starts the wall.
                Map<String,Object> wallProperties = MtgWallHandler.getWallProperties(activity.getString(R.string.mintegralAppWallId));
                MtgWallHandler mhandler = new MtgWallHandler(wallProperties, activity);
                mhandler.startWall();
                break;

            case 3:
               startActivity(new Intent(activity, MoreApps.class));
                break;

            case 4:
                // The MoreApps screen takes precedence over the random install when appData
                // enables it.
                if(checkData.appData != null && checkData.appData.getShowMoreApps()) {
                    startActivity(new Intent(activity, MoreApps.class));
                    return;
                }

                if(checkData.appData == null) {
                    return;
                }

                // Example: a list of "a,b,c" splits into three names, nextInt(3) gives index 0 to
                // 2, and that package name goes to NavigationHelper.installApp.
                ArrayList<String> appList = new ArrayList<String>(Arrays.asList(checkData.appData.getAppPackage().split(",")));

                Random rand = new Random();
                int n = rand.nextInt(appList.size());
                String packageName = appList.get(n);
                NavigationHelper.installApp(activity, packageName);
                break;
        }
    }
}
