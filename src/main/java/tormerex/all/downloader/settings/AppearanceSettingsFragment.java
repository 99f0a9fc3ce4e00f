/*
 * Builds its preference screen from one XML resource. The opaque background comes from
 * BasePreferenceFragment, and the list handling comes from PreferenceFragmentCompat.
 */
package tormerex.all.downloader.settings;

import android.os.Bundle;

import tormerex.all.downloader.R;

/**
 * Hosted in SettingsActivity's appearance holder; it only inflates the appearance preference XML.
 */
public class AppearanceSettingsFragment extends BasePreferenceFragment {

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // rootKey is ignored, so the whole XML file is shown every time.
        addPreferencesFromResource(R.xml.appearance_settings);
    }
}
