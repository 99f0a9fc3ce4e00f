/*
 * Every settings fragment extends this base, which paints a solid near-white background once the
 * preference list's view exists.
 */
package tormerex.all.downloader.settings;

import android.os.Bundle;
import android.support.v7.preference.PreferenceFragmentCompat;
import android.view.View;

/**
 * A settings section; its view is opaque, so that a sub-screen in fragment_holder covers the
 * sections under it.
 */
public abstract class BasePreferenceFragment extends PreferenceFragmentCompat {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // An alpha of FF makes the color fully opaque, which is what hides the section underneath.
        view.setBackgroundColor(0xFFFAFAFA);
    }
}
