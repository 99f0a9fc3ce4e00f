package com.pridefen.appwall;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The wall's tabs and pages inside a host's screen; the host sets AppwallHelper.slotId first.
 */
public final class AppwallFragment extends Fragment {

    /** The tab keys, in the order of the categories. */
    public static final String[] TAB_TITLE = {"featured", "games", "tools"};
    Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        AppwallUtils.setAppContext(context);
        AppwallHelper.context = AppwallUtils.getAppContext();
        return AppwallActivity.createTabs(context, new FragmentTabAdapter(this, getChildFragmentManager()));
    }
}
