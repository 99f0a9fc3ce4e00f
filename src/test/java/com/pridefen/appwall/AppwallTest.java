/*
 * Drives the appwall from start to finish under Robolectric. A host activity asks AppwallHelper to
 * show the wall, the intent it starts is launched as AppwallActivity, and the main looper is
 * drained so that loads and view updates finish. CTService.serve supplies canned ads for the next
 * request, so each test chooses what the loader receives. The tests locate views by their child
 * position, so they depend on the wall's layout order.
 */
package com.pridefen.appwall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.pridefen.ads.core.CTAdvanceNative;
import com.pridefen.ads.core.CTService;
import com.pridefen.ads.vo.AdsNativeVO;
import com.pridefen.ads.vo.AdsVO;
import com.pridefen.appwall.view.AppwallStyle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import mobi.galrifen.mvc.model.view.indicator.FixedIndicatorView;

@RunWith(RobolectricTestRunner.class)
public class AppwallTest {

    /**
     * The loader, the models and the theme are static, so each test clears them here, or one
     * test's ads and flags would carry over into the next. Calling serve() with no ads leaves
     * nothing to serve, which the second test treats as a failed request.
     */
    @Before
    public void forgetEarlierWalls() {
        AppwallLoader loader = AppwallLoader.INSTANCE;
        loader.topAd = null;
        loader.featureAds.clear();
        loader.gameAds.clear();
        loader.toolAds.clear();
        loader.loading = false;
        AppwallTopAdModel.getInstance().topAd = null;
        AppwallTopAdModel.getInstance().loading = false;
        for (int i = 0; i < AppwallActivity.TAB_TITLE.length; i++) {
            // Empties each tab model, one per entry in TAB_TITLE, and resets its version to 0.
            AppwallTabModel.getInstance(i).onDataLoaded(new ArrayList());
            AppwallTabModel.getInstance(i).version = 0;
        }
        AppwallHelper.themeColor = null;
        CTService.serve();
    }

    /**
     * Builds a minimal ad in one category. The click URL ends with the title, so a test can tell
     * which ad a tap opened; for example, title F2 gives a URL ending in F2.
     */
    static AdsNativeVO ad(AdsVO.APPWALL_TYPE type, String title) {
        AdsNativeVO vo = new AdsNativeVO();
        vo.appwallType = type;
        vo.title = title;
        vo.clickUrl = "https://example.com/" + title;
        return vo;
    }

    /**
     * Launches the wall the way a user would and returns it once the main looper is idle. It first
     * asserts that showAppwall started AppwallActivity.
     */
    private static AppwallActivity open() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AppwallHelper.showAppwall(host, "slot");
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(AppwallActivity.class.getName(), intent.getComponent().getClassName());
        AppwallActivity wall = Robolectric.buildActivity(AppwallActivity.class, intent).setup().visible().get();
        // Drains posted work so the load callbacks and observer updates have run before the test
        // reads any views.
        shadowOf(Looper.getMainLooper()).idle();
        return wall;
    }

    /**
     * Finds the pager fragment whose KEY_AD_CATEGORY argument equals category, and fails the test
     * when no page exists for that category.
     */
    private static View page(FragmentManager manager, int category) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment.getArguments().getInt("KEY_AD_CATEGORY") == category) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no page " + category);
    }

    /**
     * Reads the title of the ad behind a grid cell through the adapter, not through the drawn
     * view.
     */
    private static String cell(View page, int position) {
        GridView grid = page.findViewById(AppwallStyle.gridViewId);
        return ((CTAdvanceNative) grid.getAdapter().getItem(position)).getTitle();
    }

    private static int cells(View page) {
        return ((GridView) page.findViewById(AppwallStyle.gridViewId)).getAdapter().getCount();
    }

    /**
     * One request serves six ads: Header, one TOP ad, two more FEATURE ads, and one each of GAME
     * and TOOL. The test then checks titles, the start tab, the theme color, the split by
     * category, the header, clicks and the back button.
     */
    @Test
    public void wallOpensOnTabOneAndEachCategoryGetsItsAds() {
        CustomizeColor theme = new CustomizeColor();
        theme.setMainThemeColor(Color.RED);
        AppwallHelper.setThemeColor(theme);
        // The first FEATURE ad, Header, is expected in the main page's header and not in its grid,
        // which leaves F1 and F2 as the two cells.
        CTService.serve(ad(AdsVO.APPWALL_TYPE.FEATURE, "Header"), ad(AdsVO.APPWALL_TYPE.TOP, "LoaderTop"),
                ad(AdsVO.APPWALL_TYPE.FEATURE, "F1"), ad(AdsVO.APPWALL_TYPE.FEATURE, "F2"),
                ad(AdsVO.APPWALL_TYPE.GAME, "G1"), ad(AdsVO.APPWALL_TYPE.TOOL, "T1"));
        AppwallActivity wall = open();

        // The root's children are, in order, the title bar, the tab indicator and the pager; the
        // title text is the title bar's second child.
        ViewGroup root = (ViewGroup) ((ViewGroup) wall.findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup titleBar = (ViewGroup) root.getChildAt(0);
        assertEquals("Market", ((TextView) titleBar.getChildAt(1)).getText().toString());
        FixedIndicatorView tabs = (FixedIndicatorView) root.getChildAt(1);
        String[] titles = {"Featured", "Games", "Tools"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], ((TextView) ((ViewGroup) tabs.getChildAt(i)).getChildAt(0)).getText().toString());
        }
        // A full-screen wall opens on tab 1, Games, and the text of the selected tab takes the
        // theme color.
        assertEquals(1, ((ViewPager) root.getChildAt(2)).getCurrentItem());
        assertEquals(Color.RED, ((TextView) ((ViewGroup) tabs.getChildAt(1)).getChildAt(0)).getCurrentTextColor());

        // one request filled every tab, without repeats; the main one drops its first ad
        View main = page(wall.getFragmentManager(), 0);
        assertEquals(2, cells(main));
        assertEquals("F1", cell(main, 0));
        assertEquals(1, cells(page(wall.getFragmentManager(), 1)));
        assertEquals("G1", cell(page(wall.getFragmentManager(), 1), 0));
        assertEquals("T1", cell(page(wall.getFragmentManager(), 2), 0));
        // Pages other than the main one show their category title.
        assertEquals("Games", ((TextView) page(wall.getFragmentManager(), 1).findViewById(AppwallStyle.categoryTitleId)).getText().toString());

        // the header shows the top-ad model's own ad rather than the loader's top ad
        assertEquals("Header", ((TextView) main.findViewById(AppwallStyle.adTitleId)).getText().toString());
        assertEquals(Color.RED, ((ColorDrawable) main.findViewById(AppwallStyle.adButtonId).getBackground()).getColor());

        // a tapped cell opens its ad's link
        GridView grid = main.findViewById(AppwallStyle.gridViewId);
        // Position 1 is F2, so the started intent's data must end with F2.
        ViewGroup cell = (ViewGroup) grid.getAdapter().getView(1, null, grid);
        cell.getChildAt(0).performClick();
        Intent opened = shadowOf(wall.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.com/F2", opened.getDataString());

        // The title bar's first child acts as back and finishes the activity.
        titleBar.getChildAt(0).performClick();
        assertTrue(wall.isFinishing());
    }

    /**
     * With nothing served, both loaders finish in a not-loading state, and page 0 shows its empty
     * view instead of the loading view.
     */
    @Test
    public void aFailedRequestEndsTheWait() {
        AppwallActivity wall = open();

        assertFalse(AppwallLoader.INSTANCE.isLoading());
        assertFalse(AppwallTopAdModel.getInstance().isLoading());
        ViewGroup page = (ViewGroup) page(wall.getFragmentManager(), 0);
        assertEquals(0, cells(page));
        // the page's frame holds the content, then the loading view, then the empty view
        assertEquals(View.GONE, page.getChildAt(1).getVisibility());
        assertEquals(View.VISIBLE, page.getChildAt(2).getVisibility());
    }

    /**
     * The wall is embedded in a plain activity through AppwallFragment. The slot id is set
     * directly because showAppwall is never called, and this form starts on tab 0.
     */
    @Test
    public void anEmbeddedWallStartsOnTheFirstTab() {
        AppwallHelper.slotId = "slot";
        CTService.serve(ad(AdsVO.APPWALL_TYPE.FEATURE, "F0"), ad(AdsVO.APPWALL_TYPE.FEATURE, "F1"));
        Activity host = Robolectric.buildActivity(Activity.class).setup().visible().get();
        AppwallFragment fragment = new AppwallFragment();
        host.getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        ViewGroup root = (ViewGroup) fragment.getView();
        // Here the tab row is the first child of the fragment root, and the pager is the second.
        assertTrue(((ViewGroup) root.getChildAt(0)).getChildAt(0).isSelected());
        assertEquals(0, ((ViewPager) root.getChildAt(1)).getCurrentItem());
        // With two FEATURE ads, F0 goes to the header, so F1 becomes the first cell.
        assertEquals("F1", cell(page(fragment.getChildFragmentManager(), 0), 0));
    }
}
