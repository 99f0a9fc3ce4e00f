/*
 * Holds app-wide static state that screens read before they show ads. init must run first: it
 * opens the default preferences and their editor, parses the bundled JSON config into appData, and
 * restores a consent answer saved on an earlier start. setConsent later stores a new answer
 * through that same editor and wakes the single registered listener. The size helpers convert
 * density-independent values to pixels.
 */
package tormerex.all.downloader.local;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import org.json.JSONException;

import java.util.Scanner;

import tormerex.all.downloader.R;

/**
 * What the screens check before showing ads: the ad config, the user's consent answer and the
 * preferences. adsRemoved and inReview are plain flags; nothing in the app sets them.
 */
public class checkData {

    private static final String CONSENT_KEY = "consent_personalized";

    public static AppData appData;
    public static SharedPreferences prefs;
    public static SharedPreferences.Editor editor;
    public static boolean consentGranted;
    public static boolean isNonPersonalize;
    public static boolean adsRemoved;
    public static boolean inReview;
    /**
     * Only one listener is held at a time; a later call to setCustomObjectListener replaces the
     * earlier one.
     */
    private static MyCustomConsentListener consentListener;

    public interface MyCustomConsentListener {
        void onConsentReady();
    }

    public static void setCustomObjectListener(MyCustomConsentListener listener) {
        consentListener = listener;
    }

    /**
     * At start: the preferences, the shipped config and the consent answer of an earlier start.
     */
    public static void init(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        editor = prefs.edit();
        try {
            // The \A delimiter matches only at the start of the input, so next() returns the whole
            // resource as one string. An empty file makes next() throw NoSuchElementException,
            // which is not caught here.
            appData = new AppData(new Scanner(context.getResources().openRawResource(R.raw.app_data), "UTF-8")
                    .useDelimiter("\\A").next());
        } catch (JSONException e) {
            // A config that fails to parse stops start-up with an unchecked exception that carries
            // the resource path.
            throw new IllegalStateException("res/raw/app_data.json", e);
        }
        // Any stored answer, true or false, counts as given. When no answer is stored, getBoolean
        // falls back to false, so isNonPersonalize starts out true.
        consentGranted = prefs.contains(CONSENT_KEY);
        isNonPersonalize = !prefs.getBoolean(CONSENT_KEY, false);
    }

    /**
     * The user's answer: stored for later starts, then the waiting screen is told.
     */
    public static void setConsent(boolean personalized) {
        // editor exists only after init has run. commit writes synchronously, so the answer is
        // already stored when the listener runs.
        editor.putBoolean(CONSENT_KEY, personalized).commit();
        consentGranted = true;
        isNonPersonalize = !personalized;
        if (consentListener != null) {
            consentListener.onConsentReady();
        }
    }

    /** The toolbar gift icon's size in px. */
    public static int iconWidth(Context context) {
        // This is 32 dp scaled by the screen density and rounded; for example, density 2.75 gives
        // 88 px.
        return Math.round(32 * context.getResources().getDisplayMetrics().density);
    }

    public static int iconHeight(Context context) {
        // The icon is square, so its height is the same as its width.
        return iconWidth(context);
    }

    public static int dpToPx(int dp) {
        // Uses the system resources, so no Context is needed; for example, 10 dp at density 1.5
        // gives 15 px.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
