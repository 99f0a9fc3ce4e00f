/*
 * Builds the settings screen by placing five preference fragments into fixed holders, and adds a
 * toolbar gift icon that opens an app wall or promotes another app. It also fills one layout with
 * either a native ad or a banner, as chosen by the flags in checkData.appData. Networks are tried
 * in the order of their configured numbers. A slot counter starts at 1, a priority method maps the
 * slot to a network, and each failure callback raises the counter and re-enters the chain, so ads
 * load asynchronously one network at a time. The native chain runs at most two passes per
 * onCreate, counted by loadTime.
 */
package tormerex.all.downloader.settings;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceFragmentCompat;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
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

import tormerex.all.downloader.R;
import tormerex.all.downloader.local.AdsUtils;
import tormerex.all.downloader.local.NativeAdBuilder;
import tormerex.all.downloader.local.NativeCallBack;
import tormerex.all.downloader.local.checkData;
import tormerex.all.downloader.local.moreApps.MoreApps;
import tormerex.all.downloader.util.NavigationHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class SettingsActivity extends AppCompatActivity implements PreferenceFragmentCompat.OnPreferenceStartFragmentCallback {

    /**
     * Always false, because the two literals are equal, so every log guarded by it is skipped; the
     * Facebook banner error log has no such guard.
     */
    public static final boolean DEBUG = !"release".equals("release");
    /**
     * Counts calls to loadNativeAds since onCreate. Once it passes 2 the native chain returns at
     * once, which limits it to two passes over the networks.
     */
    private int loadTime = 0;
    /**
     * Holds the ad picked by checkCacheAd or by a loader, and turns it into a view in showNativeAd
     * using the matching type code 0 to 3.
     */
    private NativeAdBuilder nativeAdBuilder = null;
    private RelativeLayout adsLayout;
    /**
     * Native slot compared with each network's configured order number. It is 0 until
     * loadNativeAds sets it to 1, and each disabled or failed network raises it by one.
     */
    private int CURRENT_NATIVE_AD = 0;
    /**
     * Banner slot, handled the same way as the native one: loadBannerAd sets it to 1, and skipped
     * or failed networks raise it.
     */
    private int CURRENT_BANNER_AD = 0;

    /**
     * Static so it can run without a settings screen; it forwards to NewPipeSettings.initSettings.
     */
    public static void initSettings(Context context) {
        NewPipeSettings.initSettings(context);
    }

    ///////////////////////////////////////////////////////////////////////////
    // Activity Lifecycle
    ///////////////////////////////////////////////////////////////////////////

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_layout2);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Only on a fresh start, because after recreation the FragmentManager restores these
        // fragments itself, and adding them again would create duplicates.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.video_holder, new VideoAudioSettingsFragment())
                    .commit();

            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.download_holder, new DownloadSettingsFragment())
                    .commit();

            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.conent_holder, new ContentSettingsFragment())
                    .commit();

            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.history_holder, new HistorySettingsFragment())
                    .commit();

            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.apearance_holder, new AppearanceSettingsFragment())
                    .commit();
        }


        //interstitial ads
        if (checkData.appData != null && checkData.appData.getShowInterstitialAds() &&
                !checkData.adsRemoved &&
                !checkData.inReview) {
            // Requested only when appData allows interstitials and both the ads-removed and
            // in-review flags are off.
            AdsUtils.loadInterstitialAD(this, true);
        }

        //native or banner ad
        nativeAdBuilder = new NativeAdBuilder(this);
        adsLayout = findViewById(R.id.banner_ad_layout);
        // Reset so each new activity instance gets its own two native passes.
        loadTime = 0;

        // Native ads take precedence: the banner is tried only when native ads are off and banners
        // are on, and with no appData neither one loads.
        if (checkData.appData != null && checkData.appData.getShowNativeAds()) {
            loadNativeAds(adsLayout);
        } else if (checkData.appData != null && checkData.appData.getShowBannerAds()) {
            loadBannerAd();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
        }

        getMenuInflater().inflate(R.menu.setting_menu, menu);
        // Must come after inflate, because it looks up the gift item in the menu just inflated.
        updateMenuItemVisibility(menu);
        return super.onCreateOptionsMenu(menu);
    }

    private void updateMenuItemVisibility(Menu menu) {
        // The gift item is shown only outside review mode and with the app wall enabled in
        // appData; in every other case it is hidden.
        if (!checkData.inReview && checkData.appData != null && checkData.appData.getShowAppwall()) {
            MenuItem item = menu.findItem(R.id.giftDownload);
            item.setVisible(true);

            ImageView imageView = new ImageView(this);
            // The icon size comes from checkData.iconWidth and iconHeight for this context.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(checkData.iconWidth(this), checkData.iconHeight(this));
            // A custom action view does not pass its taps to onOptionsItemSelected, so the click
            // listener below calls loadAppwall itself.
            item.setActionView(imageView);
            imageView.setLayoutParams(layoutParams);
            Glide.with(this).load(R.drawable.gift1).into(imageView);
            item.getActionView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadAppwall();
                }
            });

        } else {
            menu.findItem(R.id.giftDownload).setVisible(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Sub-screens opened through onPreferenceStartFragment sit on the back stack, so
                // Up pops them first and closes the activity only when none is left.
                if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                    finish();
                } else {
                    getSupportFragmentManager().popBackStack();
                }
                break;

            case R.id.giftDownload:
                loadAppwall();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    ///////////////////////////////////////////////////////////////////////////
    // Fragment Management
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public boolean onPreferenceStartFragment(PreferenceFragmentCompat caller, Preference pref) {
        // Creates the fragment class named by the preference and passes the preference's extras as
        // its arguments.
        final Fragment fragment = Fragment.instantiate(this, pref.getFragment(), pref.getExtras());
        // Shown in fragment_holder with fade animations both ways; addToBackStack lets Up and Back
        // return to the main list.
        getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(
                        R.animator.custom_fade_in,
                        R.animator.custom_fade_out,
                        R.animator.custom_fade_in,
                        R.animator.custom_fade_out)
                .replace(R.id.fragment_holder, fragment)
                .addToBackStack(null)
                .commit();
        // Returning true tells the preference framework that the switch was handled here.
        return true;
    }


    /**
     * Entry point of the native chain. Example: with Admob numbered 1, Facebook 2 and the other
     * two 3 and 4, a failed Admob load moves the slot to 2 and tries Facebook. If all four fail,
     * the slot reaches 5 and loadAdWithPriority calls back here for a second pass. After that
     * second pass loadTime becomes 3 and the chain ends.
     */
    private void loadNativeAds(final ViewGroup parent) {
        loadTime++;
        if (checkData.inReview || checkData.adsRemoved || loadTime > 2) {
            return;
        }

        if (checkData.appData != null && checkData.appData.getShowNativeAds()) {

            // A cached ad from AdsUtils is shown at once, and no network request is made on this
            // pass.
            if (checkCacheAd(parent)) {
                return;
            }


            parent.setVisibility(View.VISIBLE);
            CURRENT_NATIVE_AD = 1;
            loadAdWithPriority(parent);

        } else {
            parent.setVisibility(View.GONE);
        }
    }

    /**
     * Checks the shared AdsUtils caches in a fixed order: Admob, a Facebook ad that is not
     * invalidated, Yeahmobi, then Mintegral. It shows the first one found with type code 0 to 3,
     * and returns false only when none is usable.
     */
    private boolean checkCacheAd(ViewGroup parent) {
        if (AdsUtils.admobNativeAd != null) {
            nativeAdBuilder.setAdmobAd(AdsUtils.admobNativeAd);
            showNativeAd(parent, 0);
            return true;
        } else if (AdsUtils.facebookNativeAd != null && !AdsUtils.facebookNativeAd.isAdInvalidated()) {
            nativeAdBuilder.setFacebookAd(AdsUtils.facebookNativeAd);
            showNativeAd(parent, 1);
            return true;
        } else if (AdsUtils.yeahmobiNativeAd != null) {
            // The cached Yeahmobi value is wrapped in a new CTAdvanceNative bound to this activity
            // before the builder gets it.
            CTAdvanceNative advanceNative = new CTAdvanceNative(this);
            advanceNative.setNativeVO(AdsUtils.yeahmobiNativeAd);
            nativeAdBuilder.setYeahmobiAd(advanceNative);
            showNativeAd(parent, 2);
            return true;
        } else if (AdsUtils.mintegralNativeAd != null) {
            nativeAdBuilder.setMintegralAd(AdsUtils.mintegralNativeAd);
            showNativeAd(parent, 3);
            return true;
        }

        return false;
    }

    /**
     * Maps the current slot to the first network whose configured order number equals it. It
     * returns 100 to 103 for an enabled network. For a disabled one, or when none has that number,
     * it advances the slot and returns 0 so the caller tries again.
     */
    private int getNativePriority() {
        // Example: with the slot at 2 and Facebook numbered 2 but disabled, the slot becomes 3 and
        // 0 is returned. The caller then asks again for slot 3. If two networks share a number,
        // only the first one checked here is ever considered.
        if (checkData.appData.getAdmobNativeNo() == CURRENT_NATIVE_AD) {
            if (checkData.appData.getAdmobNative()) {
                return 100;
            } else {
                CURRENT_NATIVE_AD++;
            }

        } else if (checkData.appData.getFacebookNativeNo() == CURRENT_NATIVE_AD) {
            if (checkData.appData.getFacebookNative()) {
                return 101;
            } else {
                CURRENT_NATIVE_AD++;
            }

        } else if (checkData.appData.getYeahmobiNativeNo() == CURRENT_NATIVE_AD) {
            if (checkData.appData.getYeahmobiNative()) {
                return 102;
            } else {
                CURRENT_NATIVE_AD++;
            }

        } else if (checkData.appData.getMintegralNativeNo() == CURRENT_NATIVE_AD) {
            if (checkData.appData.getMintegralNative()) {
                return 103;
            } else {
                CURRENT_NATIVE_AD++;
            }
        } else {
            CURRENT_NATIVE_AD++;
        }

        return 0;
    }

    /**
     * Drives the native chain. Past slot 4 it restarts through loadNativeAds, which counts passes.
     * A 0 from getNativePriority means the slot has moved, so it recurses for the next slot. Any
     * other code starts that network's loader, whose failure callback re-enters here.
     */
    private void loadAdWithPriority(ViewGroup parent) {
        if (CURRENT_NATIVE_AD > 4) {
            loadNativeAds(parent);
        } else {
            int loadPriority = getNativePriority();
            if (loadPriority == 0) {
                loadAdWithPriority(parent);
                return;
            }

            switch (loadPriority) {
                case 100:
                    loadAdmobNative(parent);
                    break;

                case 101:
                    loadFacebookNative(parent);
                    break;

                case 102:
                    loadYeahmobiNative(parent);
                    break;

                case 103:
                    loadMintegralNative(parent);
                    break;
            }
        }
    }

    /**
     * Uses the shared cache when it is set. Otherwise it requests one unified native ad with the
     * unit id from resources and shows it as type 0.
     */
    private void loadAdmobNative(final ViewGroup parent) {
        if (AdsUtils.admobNativeAd != null) {
            nativeAdBuilder.setAdmobAd(AdsUtils.admobNativeAd);
            showNativeAd(parent, 0);
            return;
        }

        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.admobNativeId));

        // The result arrives later on a callback. On failure the slot moves up and the chain
        // continues with the next network.
        AdLoader adLoader = builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                nativeAdBuilder.setAdmobAd(unifiedNativeAd);
                showNativeAd(parent, 0);
            }

        }).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                if (DEBUG) Log.e("json Native", "onAdFailedToLoad admob " + i);
                CURRENT_NATIVE_AD++;
                loadAdWithPriority(parent);
            }
        }).build();

        AdRequest adRequest;
        // When the user has chosen non-personalized ads, a bundle with "npa" set to "1" is
        // attached for the AdMob adapter. Both branches register the same two test devices.
        if (checkData.isNonPersonalize) {
            Bundle bundle = new Bundle();
            bundle.putString("npa", "1");

            adRequest = new AdRequest.Builder()
                    .addTestDevice("4694355E92BA9D906782EDBDBC3F0B4F")
                    .addTestDevice("BE87BDDD9A58A5904DA3133F09AF290A")
                    .addNetworkExtrasBundle(AdMobAdapter.class, bundle)
                    .build();

        } else {
            adRequest = new AdRequest.Builder()
                    .addTestDevice("4694355E92BA9D906782EDBDBC3F0B4F")
                    .addTestDevice("BE87BDDD9A58A5904DA3133F09AF290A")
                    .build();
        }
        adLoader.loadAd(adRequest);
    }

    /**
     * Reuses the cached Facebook ad only while it is not invalidated. Otherwise it loads a fresh
     * NativeAd and shows it as type 1.
     */
    private void loadFacebookNative(final ViewGroup parent) {
        if (AdsUtils.facebookNativeAd != null && !AdsUtils.facebookNativeAd.isAdInvalidated()) {
            nativeAdBuilder.setFacebookAd(AdsUtils.facebookNativeAd);
            showNativeAd(parent, 1);
            return;
        }

        final NativeAd nativeAd = new NativeAd(this, getString(R.string.facebookNative));
        nativeAd.setAdListener(new NativeCallBack() {
            @Override
            public void onError(Ad ad, AdError error) {
                if (DEBUG)
                    Log.e("json Facebook", "Native ad failed to load: " + error.getErrorMessage());
                CURRENT_NATIVE_AD++;
                loadAdWithPriority(parent);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ignores load callbacks for any ad object other than the one created in this
                // call.
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }

                nativeAdBuilder.setFacebookAd(nativeAd);
                showNativeAd(parent, 1);
            }
        });

        nativeAd.loadAd();
    }

    /**
     * Uses the cached value when present. Otherwise it requests an advance native with a 19 to 10
     * image ratio and casts the result to CTAdvanceNative for the builder, showing it as type 2.
     */
    private void loadYeahmobiNative(final ViewGroup parent) {
        if (AdsUtils.yeahmobiNativeAd != null) {
            CTAdvanceNative advanceNative = new CTAdvanceNative(this);
            advanceNative.setNativeVO(AdsUtils.yeahmobiNativeAd);
            nativeAdBuilder.setYeahmobiAd(advanceNative);
            showNativeAd(parent, 2);
            return;
        }

        CTService.getAdvanceNative(getString(R.string.yeahmobiNative), this, CTImageRatioType.RATIO_19_TO_10, new NativeCallBack() {

            @Override
            public void onAdviewGotAdSucceed(CTNative nativeAd) {
                if (nativeAd != null) {
                    CTAdvanceNative advanceNative = (CTAdvanceNative) nativeAd;
                    nativeAdBuilder.setYeahmobiAd(advanceNative);
                    showNativeAd(parent, 2);
                }
            }

            @Override
            public void onAdviewGotAdFail(CTNative nativeAd) {
                if (DEBUG) Log.e("json", "onAdviewGotAdFail Native" + nativeAd.getErrorsMsg());
                // A failed Yeahmobi load moves to the next slot the same way the other loaders do.
                CURRENT_NATIVE_AD++;
                loadAdWithPriority(parent);
            }
        });
    }

    /**
     * Unlike the other loaders, this one does not check AdsUtils first, so a cached Mintegral ad
     * is used only through checkCacheAd. A loaded ad is shown as type 3.
     */
    private void loadMintegralNative(final ViewGroup parent) {
        Map<String, Object> properties = MtgNativeHandler.getNativeProperties(getString(R.string.mintegralNativeId));
        properties.put("layout_type", 0);
        MtgNativeHandler nativeHandle = new MtgNativeHandler(properties, this);

        // The extra template is added only when Mintegral native video is turned off in appData.
        if (!checkData.appData.getMintegralNativeVideo()) {
            nativeHandle.addTemplate(new NativeListener.Template(2, 1));
        }

        nativeHandle.setAdListener(new NativeCallBack() {
            @Override
            public void onAdLoaded(List<Campaign> list, int adType) {
                // Only the first campaign in the returned list is shown.
                Campaign campaign = list.get(0);
                nativeAdBuilder.setMintegralAd(campaign);
                showNativeAd(parent, 3);
            }

            @Override
            public void onAdLoadError(String error) {
                if (DEBUG) Log.e("json", "onAdLoadError Mintegral " + error);
                CURRENT_NATIVE_AD++;
                loadAdWithPriority(parent);
            }
        });

        nativeHandle.load();
    }

    /**
     * Replaces whatever the layout held with the view built for the given type code. It is called
     * from both cache hits and fresh loads.
     */
    private void showNativeAd(final ViewGroup parent, int type) {
        if (DEBUG) Log.e("json", "showNativeAd type " + type);
        parent.removeAllViews();
        parent.addView(nativeAdBuilder.buildAdView(this, type));

        //reset the native ad load counter and cache the next one
        AdsUtils.nativeAdLoadTime = 0;
        AdsUtils.cacheNativeAd(this);
    }

    /**
     * Entry point of the banner chain, and also its restart once the slot passes 5. It shows the
     * layout and sets the slot to 1 before any network is tried.
     */
    public void loadBannerAd() {
        if (checkData.adsRemoved || checkData.inReview) {
            return;
        }

        if (checkData.appData != null && checkData.appData.getShowBannerAds()) {
            adsLayout.setVisibility(View.VISIBLE);
            CURRENT_BANNER_AD = 1;
            loadBannerAdWithPriority();

        } else {
            adsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Works like getNativePriority, but once the slot passes 4 and no network number matches, it
     * returns 104. The caller treats 104 as "load nothing". A lower slot that none holds is skipped.
     */
    private int getBannerPriority() {
        if (DEBUG) Log.e("json", "CURRENT_BANNER_AD " + CURRENT_BANNER_AD);

        // Example: with the four networks numbered 1 to 4 and all failing, the slot reaches 5. No
        // number matches and 5 is above 4, so 104 is returned and the chain stops, leaving the
        // layout empty.
        if (checkData.appData.getAdmobBannerNo() == CURRENT_BANNER_AD) {
            if (checkData.appData.getAdmobBanner()) {
                return 100;

            } else {
                CURRENT_BANNER_AD++;
            }

        } else if (checkData.appData.getFacebookBannerNo() == CURRENT_BANNER_AD) {
            if (checkData.appData.getFacebookBanner()) {
                return 101;
            } else {
                CURRENT_BANNER_AD++;
            }

        } else if (checkData.appData.getYeahmobiBannerNo() == CURRENT_BANNER_AD) {
            if (checkData.appData.getYeahmobiBanner()) {
                return 102;
            } else {
                CURRENT_BANNER_AD++;
            }

        } else if (checkData.appData.getMintegralBannerNo() == CURRENT_BANNER_AD) {
            if (checkData.appData.getMintegralBanner()) {
                return 103;
            } else {
                CURRENT_BANNER_AD++;
            }
        } else if (CURRENT_BANNER_AD > 4)

        {
            return 104;
        } else {
            CURRENT_BANNER_AD++;
        }

        return 0;
    }

    /**
     * Restarts through loadBannerAd past slot 5, and recurses while getBannerPriority returns 0.
     * Any other code starts that loader, and each loader's failure callback raises the slot and
     * comes back here.
     */
    private void loadBannerAdWithPriority() {
        if (CURRENT_BANNER_AD > 5) {
            loadBannerAd();

        } else {
            int loadPriority = getBannerPriority();
            if (loadPriority == 0) {
                loadBannerAdWithPriority();
                return;
            }

            switch (loadPriority) {
                case 100:
                    loadAdmobBanner(adsLayout);
                    break;

                case 101:
                    loadFacebookBanner(adsLayout);
                    break;

                case 102:
                    loadYeahmobiBanner(adsLayout);
                    break;

                // 104 means the slots are used up, so nothing is loaded and the chain stops.
                case 104:
                    break;
            }
        }
    }

    /**
     * Loads a medium-rectangle banner and adds it to the layout only once it has loaded, so the
     * layout keeps its earlier content until then.
     */
    public void loadAdmobBanner(final RelativeLayout parent) {
        //Admob
        final AdView adView = new AdView(this);
        adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        adView.setAdUnitId(getString(R.string.admobBanner_id2));

        AdRequest adRequest;
        // Uses the same non-personalized choice and the same test devices as loadAdmobNative.
        if (checkData.isNonPersonalize) {
            Bundle bundle = new Bundle();
            bundle.putString("npa", "1");

            adRequest = new AdRequest.Builder()
                    .addTestDevice("4694355E92BA9D906782EDBDBC3F0B4F")
                    .addTestDevice("BE87BDDD9A58A5904DA3133F09AF290A")
                    .addNetworkExtrasBundle(AdMobAdapter.class, bundle)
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
                parent.removeAllViews();
                parent.addView(adView);
            }

            @Override
            public void onAdFailedToLoad(int i) {
                if (DEBUG) Log.e("json", "onAdFailedToLoad admob " + i);
                CURRENT_BANNER_AD++;
                loadBannerAdWithPriority();
            }
        });
    }

    /**
     * Loads a Facebook rectangle banner of the RECTANGLE_HEIGHT_250 size. On success it replaces
     * the layout's content; on error it moves to the next banner slot.
     */
    public void loadFacebookBanner(final RelativeLayout parent) {
        final com.facebook.ads.AdView adView = new com.facebook.ads.AdView(this, getString(R.string.facebookBannerRectangle), com.facebook.ads.AdSize.RECTANGLE_HEIGHT_250);
        // Set a listener to get notified on changes or when the user interact with the ad.
        adView.setAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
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
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        });
        adView.loadAd();
    }

    /**
     * Requests a 300 by 250 MRAID banner. A non-null result replaces the layout's content, and a
     * failure moves to the next banner slot.
     */
    public void loadYeahmobiBanner(final RelativeLayout parent) {
        CTService.getMRAIDBanner(this, getString(R.string.yeahmobiBanner), com.pridefen.ads.enums.AdSize.AD_SIZE_300X250, new NativeCallBack() {

            @Override
            public void onAdviewGotAdSucceed(CTNative nativeAd) {
                if (nativeAd != null) {
                    parent.removeAllViews();
                    parent.addView(nativeAd);
                }
            }

            @Override
            public void onAdviewGotAdFail(CTNative nativeAd) {
                CURRENT_BANNER_AD++;
                loadBannerAdWithPriority();
            }
        });
    }

    /**
     * With other promotion on, it hands one package, picked at random from the comma-separated
     * list in appData, to NavigationHelper.installApp and stops. Otherwise a stored counter
     * alternates the preferred wall: odd counts try Yeahmobi then Mintegral, even counts the
     * reverse, and type 4 is the fallback. For example, the first tap turns a stored 0 into 1,
     * which is odd, so Yeahmobi comes first.
     */
    public void loadAppwall() {
        if (checkData.appData != null && checkData.appData.getOtherPromotion()) {
            final ArrayList<String> packages = new ArrayList<>(Arrays.asList(checkData.appData.getOtherPackage().split(",")));
            NavigationHelper.installApp(this, packages.get(new Random().nextInt(packages.size())));
            return;
        }

        //app wall
        long appwall_count = checkData.prefs.getLong("appwall_count", 0);
        appwall_count = appwall_count + 1;
        // Saved with commit before the choice is made, so the next tap, even in a later session,
        // reads the raised count.
        checkData.editor.putLong("appwall_count", appwall_count).commit();
        if (appwall_count % 2 != 0) {
            if (checkData.appData != null && checkData.appData.getYeahmobiAppwall()) {
                showAppwall(1);
            } else if (checkData.appData != null && checkData.appData.getMintegralAppwall()) {
                showAppwall(2);
            } else {
                showAppwall(4);
            }

        } else {
            if (checkData.appData != null && checkData.appData.getMintegralAppwall()) {
                showAppwall(2);
            } else if (checkData.appData != null && checkData.appData.getYeahmobiAppwall()) {
                showAppwall(1);
            } else {
                showAppwall(4);
            }
        }
    }

    /**
     * Type 1 shows the Yeahmobi app wall with a black main theme color, 2 starts the Mintegral
     * wall, and 3 opens the MoreApps screen. Type 4 opens MoreApps when appData enables it, or
     * else hands a random package from getAppPackage to NavigationHelper.installApp. Any other
     * value does nothing.
     */
    public void showAppwall(int type) {
        switch (type) {
            case 1:
                CustomizeColor themeColor = new CustomizeColor();
                themeColor.setMainThemeColor(Color.BLACK);
                AppwallHelper.setThemeColor(themeColor);
                AppwallHelper.showAppwall(this, getString(R.string.yeahmobiAppwall));
                break;

            case 2:
                Map<String, Object> properties = MtgWallHandler.getWallProperties(getString(R.string.mintegralAppWallId));
                MtgWallHandler mWallHandler = new MtgWallHandler(properties, this);
                mWallHandler.startWall();
                break;

            case 3:
                startActivity(new Intent(this, MoreApps.class));
                break;

            case 4:
                if (checkData.appData != null && checkData.appData.getShowMoreApps()) {
                    startActivity(new Intent(this, MoreApps.class));
                } else if (checkData.appData == null) {
                    // Without appData, type 4 does nothing.
                    return;
                } else {
                    final ArrayList<String> packages = new ArrayList<>(Arrays.asList(checkData.appData.getAppPackage().split(",")));
                    NavigationHelper.installApp(this, packages.get(new Random().nextInt(packages.size())));
                }
                break;
        }
    }

    /**
     * Only the first child of the ad layout is checked. Admob and Facebook banner views are
     * destroyed and removed, and any other view, such as a native ad or a Yeahmobi banner, is left
     * as it is.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        //destroy banner ad
        if (adsLayout != null && adsLayout.getChildCount() > 0) {
            View view = adsLayout.getChildAt(0);
            if (view instanceof AdView) {
                ((AdView) view).destroy();
                adsLayout.removeView(view);
                if (DEBUG) Log.e("json", "destroyBannerAd Admob");

            } else if (view instanceof com.facebook.ads.AdView) {
                ((com.facebook.ads.AdView) view).destroy();
                adsLayout.removeView(view);
                if (DEBUG) Log.e("json", "destroyBannerAd Facebook");
            }
        }
    }
}
