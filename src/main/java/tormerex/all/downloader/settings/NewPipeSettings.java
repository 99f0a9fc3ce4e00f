/*
 * Writes the XML defaults from five preference files into the default shared preferences. Values
 * the user has already set are kept, because setDefaultValues fills in only the keys that are
 * missing.
 */
package tormerex.all.downloader.settings;

import android.content.Context;
import android.support.v7.preference.PreferenceManager;

import tormerex.all.downloader.R;

/**
 * Stores the default of every setting not set yet.
 */
public class NewPipeSettings {

    public static void initSettings(Context context) {
        // readAgain: the "defaults set" flag is one for all files, so without it only the first is read
        PreferenceManager.setDefaultValues(context, R.xml.video_audio_settings2, true);
        // Because only missing keys are written, a key that appears in two files takes its value
        // from the file read first.
        PreferenceManager.setDefaultValues(context, R.xml.download_settings, true);
        PreferenceManager.setDefaultValues(context, R.xml.content_settings, true);
        PreferenceManager.setDefaultValues(context, R.xml.history_settings, true);
        PreferenceManager.setDefaultValues(context, R.xml.appearance_settings, true);
    }
}
