/*
 * Tests the ad and consent code in this package: consent in checkData, the native cache in
 * AdsUtils, NativeAdBuilder's views and the interstitial. forgetEarlierAds is public and static,
 * so MainScreenTest and SettingsTest call it too. It clears the cache, the served ads and the
 * flags that would otherwise pass between tests through static fields. The cache and interstitial
 * answer on the main looper, so each check idles it first.
 */
package tormerex.all.downloader.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.mintegral.msdk.out.Campaign;
import com.mintegral.msdk.out.MtgNativeHandler;
import com.pridefen.ads.core.CTAdvanceNative;
import com.pridefen.ads.core.CTService;
import com.pridefen.ads.vo.AdsNativeVO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tormerex.all.downloader.R;

@RunWith(RobolectricTestRunner.class)
public class LocalAdsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Clears the cache, the served ads and the flags that earlier tests may have left. */
    public static void forgetEarlierAds() {
        AdsUtils.admobNativeAd = null;
        AdsUtils.facebookNativeAd = null;
        AdsUtils.yeahmobiNativeAd = null;
        AdsUtils.mintegralNativeAd = null;
        AdsUtils.nativeAdLoadTime = 0;
        AdRequest.serve(null);
        NativeAd.serve(null, null, null, null, null);
        CTService.serve();
        MtgNativeHandler.serve();
        InterstitialAd.shown = 0;
        // Drops a listener a previous test set, so a consent answer here is reported only to this
        // test's counter.
        checkData.setCustomObjectListener(null);
        checkData.adsRemoved = false;
        checkData.inReview = false;
    }

    @Before
    public void setUp() {
        forgetEarlierAds();
    }

    @Test
    public void aConsentAnswerIsToldOnceAndKeptForTheNextStart() {
        // checkData.init on a fresh start finds no stored answer.
        checkData.init(app);
        assertFalse(checkData.consentGranted);
        assertTrue(checkData.appData.getShowNativeAds());
        final int[] told = {0};
        checkData.setCustomObjectListener(() -> told[0]++);
        // false asks for non-personalized ads but still grants consent. The listener is told
        // exactly once per answer.
        checkData.setConsent(false);
        assertEquals(1, told[0]);
        assertTrue(checkData.consentGranted);
        assertTrue(checkData.isNonPersonalize);

        // The static flags are wiped to act as a new start. init must restore both from what
        // setConsent stored.
        checkData.consentGranted = false;
        checkData.isNonPersonalize = false;
        checkData.init(app);
        assertTrue(checkData.consentGranted);
        assertTrue(checkData.isNonPersonalize);
    }

    @Test
    public void theCacheSkipsADisabledNetworkAndRefillsFromAServedOne() throws Exception {
        checkData.appData = new AppData("{'admobNative': false, 'admobNativeNo': 1, 'facebookNative': true,"
                + " 'facebookNativeNo': 2, 'yeahmobiNativeNo': 3, 'mintegralNativeNo': 4}");
        AdRequest.serve(new UnifiedNativeAd("AdMob ad", "", null, "Open", "https://example.com/a"));
        NativeAd.serve("Facebook ad", "", null, "Open", "https://example.com/f");
        // A stale Yeahmobi entry is placed first, and the pass must leave it null, so the cache
        // ends holding only the network that filled.
        AdsUtils.yeahmobiNativeAd = new AdsNativeVO();

        // Trace: slot 1 AdMob is off and skipped despite its served ad, and slot 2 Facebook is
        // served and fills. The pass stops there with nativeAdLoadTime at 2, the slot that filled.
        AdsUtils.cacheNativeAd(app);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(AdsUtils.yeahmobiNativeAd);
        assertNull(AdsUtils.admobNativeAd);
        assertEquals("Facebook ad", AdsUtils.facebookNativeAd.getTitle());
        assertEquals(2, AdsUtils.nativeAdLoadTime);
    }

    @Test
    public void theCacheStopsAfterOnePassWhenNoneFills() throws Exception {
        checkData.appData = new AppData("{'admobNative': true, 'admobNativeNo': 1, 'facebookNative': true,"
                + " 'facebookNativeNo': 2, 'yeahmobiNative': true, 'yeahmobiNativeNo': 3,"
                + " 'mintegralNative': true, 'mintegralNativeNo': 4}");
        // All four slots are tried and none fills, so the counter runs one past the last slot, to
        // 5, and nothing is cached.
        AdsUtils.cacheNativeAd(app);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, AdsUtils.nativeAdLoadTime);
        assertNull(AdsUtils.admobNativeAd);
        assertNull(AdsUtils.facebookNativeAd);
        assertNull(AdsUtils.yeahmobiNativeAd);
        assertNull(AdsUtils.mintegralNativeAd);
    }

    @Test
    public void builtAdViewsShowTheirAd() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NativeAdBuilder builder = new NativeAdBuilder(activity);
        AdsNativeVO vo = new AdsNativeVO();
        vo.title = "Yeahmobi ad";
        vo.clickUrl = "https://example.com/y";
        CTAdvanceNative ad = new CTAdvanceNative(activity);
        ad.setNativeVO(vo);
        // The builder is handed one ad per network and buildAdView picks by index: 2 gives the
        // Yeahmobi ad and 3 the Mintegral one.
        builder.setYeahmobiAd(ad);
        View yeahmobi = builder.buildAdView(activity, 2);
        // For Yeahmobi the built view is the CTAdvanceNative itself, not a wrapper.
        assertSame(ad, yeahmobi);
        assertEquals("Yeahmobi ad", ((TextView) yeahmobi.findViewById(R.id.native_ad_title)).getText().toString());
        ((ViewGroup) yeahmobi).getChildAt(0).performClick();
        // The click starts its intent through the application context, so the intent is recorded
        // on the application's shadow rather than the activity's.
        Intent opened = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals("https://example.com/y", opened.getDataString());

        builder.setMintegralAd(new Campaign("Mintegral ad", "text", null, "Get"));
        View mintegral = builder.buildAdView(activity, 3);
        assertEquals("Mintegral ad", ((TextView) mintegral.findViewById(R.id.native_ad_title)).getText().toString());
        // The Mintegral view also carries the campaign's call-to-action text.
        assertEquals("Get", ((TextView) mintegral.findViewById(R.id.native_ad_action)).getText().toString());
    }

    @Test
    public void anInterstitialIsShownOnlyWhenAsked() {
        AdRequest.serve(new UnifiedNativeAd("AdMob ad", "", null, "Open", "https://example.com/a"));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // false loads the interstitial without showing it. true shows it once loaded, and the load
        // answers only after the idle.
        AdsUtils.loadInterstitialAD(activity, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, InterstitialAd.shown);
        AdsUtils.loadInterstitialAD(activity, true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, InterstitialAd.shown);
    }
}
