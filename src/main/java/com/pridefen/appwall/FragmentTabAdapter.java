/*
 * Supplies the tab pager inside AppwallFragment with one AppwallCategoryFragment per
 * AppwallFragment.TAB_TITLE entry, passing the tab index as "KEY_AD_CATEGORY". It builds centered
 * TextView headers that show titles translated by AppwallUtils.getLocalizedTabTitle. Header views
 * are created with the host fragment's context field, and the pager starts on the first tab.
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

public final class FragmentTabAdapter extends IndicatorFragmentAdapter {
    private AppwallFragment fragment;

    public FragmentTabAdapter(AppwallFragment fragment, FragmentManager fm) {
        super(fm);
        this.fragment = fragment;
    }

    @Override
    public final int getCount() {
        return AppwallFragment.TAB_TITLE.length;
    }

    @Override
    public final Fragment getItem(int i) {
        // This local variable hides the field. The field is the host AppwallFragment, while this
        // is the new page for tab i.
        Fragment fragment = new AppwallCategoryFragment();
        Bundle args = new Bundle();
        args.putInt("KEY_AD_CATEGORY", i);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final View getTabView(int i, View recycledView) {
        final TextView text;
        // New headers need fragment.context to be set at that point. A recycled header is assumed
        // to be a TextView made by this branch.
        if (recycledView == null) {
            text = new TextView(fragment.context);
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
        // i must be within TAB_TITLE. An unknown title key yields null text.
        String title = AppwallFragment.TAB_TITLE[i];
        text.setText(AppwallUtils.getLocalizedTabTitle(title));
        return text;

    }

    @Override
    public final int getStartPosition() {
        // Unlike the activity's adapter, this one opens on the first tab.
        return 0;
    }
}
