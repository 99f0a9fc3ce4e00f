/*
 * Fills the video and audio preference screen that SettingsActivity places in its video holder,
 * from the video_audio_settings2 resource.
 */
package tormerex.all.downloader.settings;

import android.os.Bundle;

import tormerex.all.downloader.R;

public class VideoAudioSettingsFragment extends BasePreferenceFragment {

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        addPreferencesFromResource(R.xml.video_audio_settings2);
    }
}
