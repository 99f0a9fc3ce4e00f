/*
 * Supplies the activity's tab pager with one AppwallCategoryFragment for each entry in
 * AppwallActivity.TAB_TITLE and builds the header view for each tab. Each page learns its position
 * through the "KEY_AD_CATEGORY" argument. Each header is a centered TextView showing the title key
 * translated by AppwallUtils.getLocalizedTabTitle, and the pager opens on the second tab.
 */
package com.pridefen.appwall;

import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridefen.appwall.view.AppwallStyle;

import mobi.galrifen.mvc.model.view.indicator.IndicatorFragmentAdapter;

public final class ActivityTabAdapter extends IndicatorFragmentAdapter {
    private AppwallActivity activity;

    public ActivityTabAdapter(AppwallActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public final int getCount() {
        return AppwallActivity.TAB_TITLE.length;
    }

    @Override
    public final Fragment getItem(int i) {
        // A new page is built on each call, and the tab index itself is the category number the
        // page receives.
        Fragment fragment = new AppwallCategoryFragment();
        Bundle args = new Bundle();
        args.putInt("KEY_AD_CATEGORY", i);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final View getTabView(int i, View recycledView) {
        final TextView text;
        // A header is styled only when it is first created. A recycled view is assumed to be a
        // TextView made by this branch, which is why the cast below holds.
        if (recycledView == null) {
            text = new TextView(activity.getApplicationContext());
            text.setTextColor(AppwallStyle.getUnSelectedTextColor());
            int padding = AppwallStyle.getDefaultPadding();
            text.setPadding(padding, 0, padding, 0);
            text.setTextSize(16);
            text.setGravity(Gravity.CENTER);
            ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);

            text.setLayoutParams(params);

        } else {
            text = (TextView) recycledView;
        }
        // i must lie within TAB_TITLE. A key the translator does not know gives a null title.
        String title = AppwallActivity.TAB_TITLE[i];
        text.setText(AppwallUtils.getLocalizedTabTitle(title));
        return text;

    }

    @Override
    public final int getStartPosition() {
        // The pager starts on position 1, the second tab, rather than the first.
        return 1;
    }
}
