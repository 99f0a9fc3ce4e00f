/*
 * Checks FixedIndicatorView together with IndicatorFragmentAdapter and a ViewPager. bind builds
 * one tab per adapter item from getTabView and starts both the indicator and the pager at
 * getStartPosition. The selected tab and its color then stay in step whether the user taps a tab
 * or the pager moves. Each tab is wrapped, so the test reaches each TextView as the first child of
 * an indicator child.
 */
package mobi.galrifen.mvc.model.view.indicator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FixedIndicatorViewTest {

    @Test
    public void tabsComeFromTheAdapterAndFollowTapsAndSwipes() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        FixedIndicatorView indicator = new FixedIndicatorView(activity);
        ViewPager pager = new ViewPager(activity);
        // A ViewPager that hosts fragments needs a view id, so one is generated here.
        pager.setId(View.generateViewId());
        // -1 equals MATCH_PARENT for the width; the heights are fixed pixel values.
        root.addView(indicator, new LinearLayout.LayoutParams(-1, 100));
        root.addView(pager, new LinearLayout.LayoutParams(-1, 500));
        activity.setContentView(root);

        // This anonymous adapter has three plain fragments and text tabs, and its start position
        // of 1 should select the middle tab.
        new IndicatorFragmentAdapter(activity.getFragmentManager()) {
            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public Fragment getItem(int position) {
                return new Fragment();
            }

            @Override
            public View getTabView(int position, View recycledView) {
                TextView text = new TextView(activity);
                text.setText("tab " + position);
                return text;
            }

            @Override
            public int getStartPosition() {
                return 1;
            }
        }.bind(indicator, pager);
        // The first color is for the selected tab and the second for the others, as the assertions
        // below show.
        indicator.setColors(Color.RED, Color.GRAY);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(3, indicator.getChildCount());
        assertEquals("tab 2", tab(indicator, 2).getText().toString());
        assertEquals(1, pager.getCurrentItem());
        assertTrue(indicator.getChildAt(1).isSelected());
        assertEquals(Color.RED, tab(indicator, 1).getCurrentTextColor());

        final List<Integer> told = new ArrayList<>();
        // Keeps the listener that bind installed, so the wrapper records each tap and still moves
        // the pager.
        final FixedIndicatorView.OnTabSelectedListener toPager = indicator.tabSelectedListener;
        indicator.setOnTabSelectedListener(position -> {
            told.add(position);
            toPager.onTabSelected(position);
        });
        // Tapping tab 2 reports 2 exactly once, moves the pager, and moves both the selection and
        // the red color away from tab 1.
        indicator.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(2), told);
        assertEquals(2, pager.getCurrentItem());
        assertTrue(indicator.getChildAt(2).isSelected());
        assertFalse(indicator.getChildAt(1).isSelected());
        assertEquals(Color.GRAY, tab(indicator, 1).getCurrentTextColor());

        // A pager change on its own, with no tap, also updates the indicator.
        pager.setCurrentItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(indicator.getChildAt(0).isSelected());
        assertEquals(Color.RED, tab(indicator, 0).getCurrentTextColor());
    }

    /**
     * Each indicator child is a ViewGroup that wraps the adapter's TextView.
     */
    private static TextView tab(FixedIndicatorView indicator, int position) {
        return (TextView) ((ViewGroup) indicator.getChildAt(position)).getChildAt(0);
    }
}
