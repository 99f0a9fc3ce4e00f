package tormerex.all.downloader;

import android.app.Application;

import tormerex.all.downloader.local.checkData;
import tormerex.all.downloader.settings.SettingsActivity;

/**
 * At start: the preferences, the ad config and a stored consent answer; then the settings' defaults.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        checkData.init(this);
        SettingsActivity.initSettings(this);
    }
}
