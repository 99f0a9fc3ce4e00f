/*
 * Opens SettingsActivity the way a user does and checks its five sections, leaving a sub-screen,
 * its ads and the gift item. It also checks the defaults that initSettings stores. open() clicks
 * the settings item on a MainActivity and builds SettingsActivity from the intent recorded by that
 * click, so any extras arrive as the main screen sets them. Each test sets checkData.appData and
 * serves ads before open(), because loading happens during setup and answers on the main looper,
 * which open() drains. setUp resets the shared static ad state first.
 */
package tormerex.all.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceFragmentCompat;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;

import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.pridefen.appwall.AppwallActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import tormerex.all.downloader.local.LocalAdsTest;
import tormerex.all.downloader.local.checkData;
import tormerex.all.downloader.settings.AppearanceSettingsFragment;
import tormerex.all.downloader.settings.ContentSettingsFragment;
import tormerex.all.downloader.settings.DownloadSettingsFragment;
import tormerex.all.downloader.settings.HistorySettingsFragment;
import tormerex.all.downloader.settings.SettingsActivity;
import tormerex.all.downloader.settings.VideoAudioSettingsFragment;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Before
    public void setUp() {
        LocalAdsTest.forgetEarlierAds();
        checkData.consentGranted = true;
    }

    /** Opens the settings as a user does, from the main screen's menu. */
    private static ActivityController<SettingsActivity> open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The click only records the intent; Robolectric never starts the activity itself.
        shadowOf(main).clickMenuItem(R.id.action_settings);
        Intent intent = shadowOf(main).getNextStartedActivity();
        ActivityController<SettingsActivity> controller =
                Robolectric.buildActivity(SettingsActivity.class, intent).setup().visible();
        // Ad answers are posted to the main looper, so the banner layout is filled only after this
        // idle.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private static Class<?> in(SettingsActivity activity, int holder) {
        // Returns the class of the fragment in a holder. It throws NullPointerException if the
        // holder is empty.
        return activity.getSupportFragmentManager().findFragmentById(holder).getClass();
    }

    @Test
    public void fiveSectionsAndASubScreenThatUpAndBackLeave() {
        SettingsActivity activity = open().get();
        assertEquals(VideoAudioSettingsFragment.class, in(activity, R.id.video_holder));
        assertEquals(DownloadSettingsFragment.class, in(activity, R.id.download_holder));
        assertEquals(ContentSettingsFragment.class, in(activity, R.id.conent_holder));
        assertEquals(HistorySettingsFragment.class, in(activity, R.id.history_holder));
        assertEquals(AppearanceSettingsFragment.class, in(activity, R.id.apearance_holder));

        PreferenceFragmentCompat caller =
                (PreferenceFragmentCompat) activity.getSupportFragmentManager().findFragmentById(R.id.video_holder);
        // A bare preference naming HistorySettingsFragment is passed to onPreferenceStartFragment,
        // as the preference framework would pass it, to open that screen in fragment_holder.
        Preference pref = new Preference(activity);
        pref.setFragment(HistorySettingsFragment.class.getName());
        // Pass 0 leaves the sub-screen with the toolbar's up button and pass 1 with back. Each
        // must pop the back stack to empty without finishing the activity.
        for (int leave = 0; leave < 2; leave++) {
            activity.onPreferenceStartFragment(caller, pref);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(HistorySettingsFragment.class, in(activity, R.id.fragment_holder));
            if (leave == 0) {
                shadowOf(activity).clickMenuItem(android.R.id.home);
            } else {
                activity.onBackPressed();
            }
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
            assertFalse(activity.isFinishing());
        }
        // With the back stack empty, up closes the settings screen itself.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theInterstitialAndABannerThatIsDestroyedOnClose() throws Exception {
        checkData.appData = MainScreenTest.config("{'showInterstitialAds': true, 'showBannerAds': true,"
                + " 'admobBanner': true}");
        AdRequest.serve(new UnifiedNativeAd("AdMob ad", "", null, "Open", "https://example.com/a"));
        ActivityController<SettingsActivity> controller = open();
        ViewGroup banners = controller.get().findViewById(R.id.banner_ad_layout);

        // One interstitial is shown on opening.
        assertEquals(1, InterstitialAd.shown);
        AdView banner = (AdView) banners.getChildAt(0);
        assertEquals(1, banner.getChildCount());
        // Destroying the activity must both remove the banner from the layout and empty the
        // AdView, so neither keeps its content.
        controller.pause().stop().destroy();
        assertEquals(0, banners.getChildCount());
        assertEquals(0, banner.getChildCount());
    }

    @Test
    public void aNativeAdGoesInTheBannerLayout() throws Exception {
        checkData.appData = MainScreenTest.config("{'showNativeAds': true, 'facebookNative': true}");
        NativeAd.serve("Facebook ad", "text", null, "Open", "https://example.com/f");
        ViewGroup banners = open().get().findViewById(R.id.banner_ad_layout);
        // On this screen a native ad goes into banner_ad_layout, the place that holds banners.
        assertEquals("Facebook ad", MainScreenTest.title(banners.getChildAt(0)));
    }

    @Test
    public void aSlotThatNoNetworkHoldsIsSkipped() throws Exception {
        // AdMob moved to slot 3 leaves slot 1 with no network, so loading has to pass on to
        // Facebook in slot 2.
        checkData.appData = MainScreenTest.config("{'showNativeAds': true, 'admobNativeNo': 3, 'facebookNative': true}");
        NativeAd.serve("Facebook ad", "text", null, "Open", "https://example.com/f");
        ViewGroup banners = open().get().findViewById(R.id.banner_ad_layout);
        assertEquals("Facebook ad", MainScreenTest.title(banners.getChildAt(0)));

        // For banners, AdMob moves to slot 2 and Facebook to slot 3, leaving slot 1 empty. AdMob,
        // the first enabled network after it, is served and fills.
        checkData.appData = MainScreenTest.config("{'showBannerAds': true, 'admobBanner': true, 'admobBannerNo': 2,"
                + " 'facebookBannerNo': 3}");
        AdRequest.serve(new UnifiedNativeAd("AdMob ad", "", null, "Open", "https://example.com/a"));
        banners = open().get().findViewById(R.id.banner_ad_layout);
        assertTrue(banners.getChildAt(0) instanceof AdView);
    }

    @Test
    public void theGiftPromotesTheOtherAppFirst() throws Exception {
        checkData.appData = MainScreenTest.config("{'showAppwall': true, 'otherPromotion': true,"
                + " 'otherPackage': 'com.example.player', 'yeahmobiAppwall': true}");
        SettingsActivity activity = open().get();
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.giftDownload).getActionView().performClick();
        assertEquals("market://details?id=com.example.player", shadowOf(activity).getNextStartedActivity().getDataString());

        // Without otherPromotion, a direct loadAppwall goes to the Yeahmobi wall.
        checkData.appData = MainScreenTest.config("{'yeahmobiAppwall': true}");
        activity.loadAppwall();
        assertEquals(AppwallActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void initSettingsStoresEveryDefault() {
        SharedPreferences prefs = checkData.prefs;
        // Clearing first, and committing synchronously, means every value below can only have been
        // written by initSettings.
        prefs.edit().clear().commit();
        SettingsActivity.initSettings(RuntimeEnvironment.getApplication());
        // Each getter's fallback is null or the opposite of the expected value, so a key left
        // unwritten fails. For example, use_external_player must read false even though the
        // fallback is true.
        assertEquals("720p", prefs.getString("default_resolution", null));
        assertFalse(prefs.getBoolean("use_external_player", true));
        assertEquals("Download", prefs.getString("download_folder", null));
        assertTrue(prefs.getBoolean("download_wifi_only", false));
        assertTrue(prefs.getBoolean("show_search_suggestions", false));
        assertTrue(prefs.getBoolean("enable_watch_history", false));
        assertTrue(prefs.getBoolean("enable_search_history", false));
        assertEquals("light", prefs.getString("theme", null));
    }
}
