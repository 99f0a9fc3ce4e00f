/*
 * Starts MainActivity under Robolectric and checks the ad container, the consent dialog, the gift
 * menu item, search and the appwall. Each test first sets the static config in checkData.appData,
 * using config(), and serves ads through the ad SDK classes, and only then calls start(). The
 * order matters because loading begins during setup and its answers arrive on the main looper,
 * which start() drains. setUp resets the static state in checkData, AdsUtils and MtgWallHandler,
 * because it outlives a single test.
 */
package tormerex.all.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.mintegral.msdk.out.Campaign;
import com.mintegral.msdk.out.MtgNativeHandler;
import com.mintegral.msdk.out.MtgWallHandler;
import com.pridefen.ads.core.CTService;
import com.pridefen.ads.vo.AdsNativeVO;
import com.pridefen.appwall.AppwallActivity;
import com.startapp.android.publish.ads.banner.Banner;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Iterator;

import tormerex.all.downloader.fragments.MainFragment;
import tormerex.all.downloader.fragments.SearchFragment;
import tormerex.all.downloader.local.AppData;
import tormerex.all.downloader.local.LocalAdsTest;
import tormerex.all.downloader.local.checkData;
import tormerex.all.downloader.local.moreApps.MoreApps;
import tormerex.all.downloader.report.ErrorActivity;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /** A config with each network in its usual slot, all off but for the overrides. */
    public static AppData config(String overrides) throws JSONException {
        // Single quotes are accepted by org.json. The *No keys give each network's slot: AdMob 1,
        // Facebook 2, Yeahmobi 3, Mintegral 4, for both natives and banners. No network's on-flag
        // is set, and appPackage holds the two packages that the more-apps list and the store
        // fallback pick from.
        JSONObject json = new JSONObject("{'admobNativeNo': 1, 'facebookNativeNo': 2, 'yeahmobiNativeNo': 3,"
                + " 'mintegralNativeNo': 4, 'admobBannerNo': 1, 'facebookBannerNo': 2, 'yeahmobiBannerNo': 3,"
                + " 'mintegralBannerNo': 4, 'appPackage': 'com.example.a,com.example.b'}");
        JSONObject extra = new JSONObject(overrides);
        // put overwrites a base key. For example, {'admobNativeNo': 3} puts AdMob in slot 3 next
        // to Yeahmobi and leaves slot 1 held by no network. An empty override "{}" keeps the base
        // as it is, and malformed overrides throw JSONException.
        for (Iterator<String> keys = extra.keys(); keys.hasNext(); ) {
            String key = keys.next();
            json.put(key, extra.get(key));
        }
        return new AppData(json.toString());
    }

    public static AdsNativeVO yeahmobiAd(String title) {
        AdsNativeVO vo = new AdsNativeVO();
        vo.title = title;
        vo.clickUrl = "https://example.com/y";
        return vo;
    }

    /**
     * Works only on views that contain a native_ad_title TextView. Otherwise findViewById gives
     * null and getText throws NullPointerException.
     */
    static String title(View ad) {
        return ((TextView) ad.findViewById(R.id.native_ad_title)).getText().toString();
    }

    @Before
    public void setUp() {
        // These fields are static, so without this a served ad, a cached ad, a review flag or a
        // wall count from one test would carry into the next.
        LocalAdsTest.forgetEarlierAds();
        // Granted consent lets tests that do not clear it load ads at start without answering the
        // dialog.
        checkData.consentGranted = true;
        MtgWallHandler.started = 0;
    }

    private static ActivityController<MainActivity> start() {
        // setup runs create, start and resume, and visible attaches the window so views are laid
        // out. The idle then delivers the ad answers that the loaders post to the main looper;
        // without it, adContainer would still be empty.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup().visible();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private static MainFragment mainFragment(MainActivity activity) {
        // Holds MainFragment only while the main screen is shown. After search opens, it holds
        // SearchFragment and this cast throws.
        return (MainFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_holder);
    }

    private static MenuItem item(MainActivity activity, int id) {
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(id);
    }

    @Test
    public void theAppOpensItsMainScreenAndAsksForConsentOnce() {
        checkData.consentGranted = false;
        MainActivity activity = start().get();

        assertNotNull(activity.getSupportActionBar());
        assertNotNull(mainFragment(activity));
        assertTrue(checkData.appData.getAppPackage().startsWith("com.example."));
        assertTrue(checkData.prefs.getBoolean("download_wifi_only", false));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The negative button still records consent, but non-personalized, so both flags end up
        // true.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(checkData.consentGranted);
        assertTrue(checkData.isNonPersonalize);
    }

    @Test
    public void nativeAdsFollowTheSlotsPastDisabledAndFailingNetworks() throws Exception {
        checkData.appData = config("{'showNativeAds': true, 'admobNative': false, 'facebookNative': true,"
                + " 'yeahmobiNative': true, 'mintegralNative': true}");
        // The AdMob ad is served but never used, because admobNative is false.
        AdRequest.serve(new UnifiedNativeAd("AdMob ad", "", null, "Open", "https://example.com/a"));
        CTService.serve(yeahmobiAd("Yeahmobi ad"));
        MtgNativeHandler.serve(new Campaign("Mintegral ad", "", null, "Get"));
        // Traced by slot: 1 is AdMob (off), 2 is Facebook (on, but setUp left it with no fill),
        // and 3 is Yeahmobi (served), which fills. Mintegral in slot 4 is never reached, so the
        // container ends with exactly one child.
        ViewGroup ads = start().get().findViewById(R.id.adContainer);

        assertEquals(View.VISIBLE, ads.getVisibility());
        assertEquals(1, ads.getChildCount());
        assertEquals("Yeahmobi ad", title(ads.getChildAt(0)));
    }

    @Test
    public void nativeAdsStopAfterTwoPassesWithoutFill() throws Exception {
        // Every network is on but none is served, because setUp cleared them all.
        checkData.appData = config("{'showNativeAds': true, 'showBannerAds': true, 'admobNative': true,"
                + " 'facebookNative': true, 'yeahmobiNative': true, 'mintegralNative': true}");
        MainActivity activity = start().get();

        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.adContainer)).getChildCount());
        // The fragment keeps its pass count in a private field, so reflection reads it. The test
        // expects 3 here, with the container still empty.
        Field loadTime = MainFragment.class.getDeclaredField("loadTime");
        loadTime.setAccessible(true);
        assertEquals(3, loadTime.getInt(mainFragment(activity)));
    }

    @Test
    public void bannersComeWhenNativesAreOffWithStartAppLast() throws Exception {
        checkData.appData = config("{'showBannerAds': true, 'admobBanner': true, 'facebookBanner': true,"
                + " 'yeahmobiBanner': true}");
        // Natives are off and the three banner networks in slots 1 to 3 have no fill after setUp,
        // so only the StartApp banner, tried after them, can fill the first child.
        Banner.serve("StartApp ad", "https://example.com/s");
        ViewGroup ads = start().get().findViewById(R.id.adContainer);

        assertTrue(ads.getChildAt(0) instanceof Banner);
        assertEquals(View.VISIBLE, ads.getVisibility());
    }

    @Test
    public void aSlotThatNoNetworkHoldsIsSkipped() throws Exception {
        // With AdMob moved to slot 3, slot 1 is held by no network. Loading must pass over it to
        // Facebook in slot 2 instead of stopping.
        checkData.appData = config("{'showNativeAds': true, 'admobNativeNo': 3, 'facebookNative': true}");
        NativeAd.serve("Facebook ad", "text", null, "Open", "https://example.com/f");
        ViewGroup ads = start().get().findViewById(R.id.adContainer);
        assertEquals("Facebook ad", title(ads.getChildAt(0)));

        // The same empty slot 1 for banners, with no banner network on. StartApp still fills.
        checkData.appData = config("{'showBannerAds': true, 'admobBannerNo': 3}");
        Banner.serve("StartApp ad", "https://example.com/s");
        ads = start().get().findViewById(R.id.adContainer);
        assertTrue(ads.getChildAt(0) instanceof Banner);
    }

    @Test
    public void noAdsWhenRemovedOrInReview() throws Exception {
        checkData.appData = config("{'showNativeAds': true, 'yeahmobiNative': true}");
        CTService.serve(yeahmobiAd("Yeahmobi ad"));
        // A served ad on an enabled network is not enough: review mode hides the container
        // entirely (GONE rather than just empty).
        checkData.inReview = true;
        ViewGroup ads = start().get().findViewById(R.id.adContainer);

        assertEquals(View.GONE, ads.getVisibility());
        assertEquals(0, ads.getChildCount());
    }

    @Test
    public void withoutConsentTheScreenWaitsAndLoadsOnceItIsGiven() throws Exception {
        checkData.consentGranted = false;
        checkData.appData = config("{'showNativeAds': true, 'yeahmobiNative': true}");
        CTService.serve(yeahmobiAd("Yeahmobi ad"));
        MainActivity activity = start().get();
        // The same container reference is checked after consent, so the ad is expected to arrive
        // in the existing view, not in a rebuilt screen.
        ViewGroup ads = activity.findViewById(R.id.adContainer);
        assertEquals(0, ads.getChildCount());

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The positive button means personalized ads.
        assertFalse(checkData.isNonPersonalize);
        assertEquals("Yeahmobi ad", title(ads.getChildAt(0)));
    }

    @Test
    public void theGiftItemShowsAfterFiveSecondsAndOpensTheWall() throws Exception {
        checkData.appData = config("{'showAppwall': true, 'yeahmobiAppwall': true}");
        MainActivity activity = start().get();
        MenuItem gift = item(activity, R.id.giftDownload);
        assertFalse(gift.isVisible());
        // The paused main looper's clock is moved on five seconds, which runs the delayed task
        // that shows the gift item.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(gift.isVisible());

        // The click goes to the item's action view, not through menu dispatch. With
        // yeahmobiAppwall on, it starts AppwallActivity.
        gift.getActionView().performClick();
        Intent wall = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppwallActivity.class.getName(), wall.getComponent().getClassName());
    }

    @Test
    public void theGiftItemStaysHiddenWhenTheConfigSays() throws Exception {
        checkData.appData = config("{'showAppwall': false}");
        MainActivity activity = start().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(item(activity, R.id.giftDownload).isVisible());
    }

    @Test
    public void searchOpensTheSearchScreenAndAFailureReportsIt() {
        ActivityController<MainActivity> controller = start();
        MainActivity activity = controller.get();
        MenuItem search = item(activity, R.id.action_search);
        // Opens the search screen in place of MainFragment in fragment_holder, with an empty
        // search field and service_id 0.
        shadowOf(activity).clickMenuItem(R.id.action_search);
        shadowOf(Looper.getMainLooper()).idle();
        SearchFragment screen = (SearchFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_holder);
        assertEquals("", ((EditText) screen.getView().findViewById(R.id.search_field)).getText().toString());
        assertEquals(0, screen.getArguments().getInt("service_id"));

        // Back brings MainFragment back, which mainFragment() below relies on.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // Once the state is saved, a fragment transaction commit throws IllegalStateException.
        // Calling onOptionsItemSelected directly with the earlier MenuItem then makes search fail,
        // and the test expects that failure to start ErrorActivity.
        controller.pause().stop().saveInstanceState(new Bundle());
        mainFragment(activity).onOptionsItemSelected(search);
        Intent error = shadowOf(activity).getNextStartedActivity();
        assertEquals(ErrorActivity.class.getName(), error.getComponent().getClassName());
    }

    @Test
    public void theAppwallAlternatesAndFallsBack() throws Exception {
        checkData.appData = config("{'yeahmobiAppwall': true, 'mintegralAppwall': true}");
        MainActivity activity = start().get();
        MainFragment main = mainFragment(activity);

        main.loadAppwall();
        // With both walls on, the first call opens the Yeahmobi wall and the second starts the
        // Mintegral wall. Each call counts once in appwall_count, which ends at 2.
        assertEquals(AppwallActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        main.loadAppwall();
        assertEquals(1, MtgWallHandler.started);
        assertEquals(2, checkData.prefs.getLong("appwall_count", 0));

        // With no wall network on, showMoreApps leads to the MoreApps list.
        checkData.appData = config("{'showMoreApps': true}");
        main.loadAppwall();
        assertEquals(MoreApps.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        checkData.appData = config("{}");
        // With nothing on at all, the call opens a store page for one of the two appPackage
        // entries. The regex accepts either entry because the test does not fix which one is
        // picked.
        main.loadAppwall();
        String store = shadowOf(activity).getNextStartedActivity().getDataString();
        assertTrue(store, store.matches("market://details\\?id=com\\.example\\.[ab]"));
    }
}
