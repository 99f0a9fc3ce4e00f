/*
 * Reads the service the user last selected from the default shared preferences, where it is stored
 * as an int under current_service.
 */
package tormerex.all.downloader.util;

import android.content.Context;
import android.preference.PreferenceManager;

public class ServiceHelper {

    /** The selected service's id, kept in the default preferences; 0 when none was chosen. */
    public static int getSelectedServiceId(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("current_service", 0);
    }
}
