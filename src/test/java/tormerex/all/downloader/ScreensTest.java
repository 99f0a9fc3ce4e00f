/*
 * Opens two screens directly rather than through the main screen. MoreApps builds its list from
 * the appPackage of config(). ErrorActivity shows the error carried by the intent that
 * ErrorActivity.reportUiError starts.
 */
package tormerex.all.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tormerex.all.downloader.local.checkData;
import tormerex.all.downloader.local.moreApps.MoreApps;
import tormerex.all.downloader.report.ErrorActivity;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void moreAppsListsTheConfigsAppsAndInstallsATappedOne() throws Exception {
        checkData.appData = MainScreenTest.config("{}");
        MoreApps activity = Robolectric.buildActivity(MoreApps.class).setup().get();
        // The list is taken as the first child of the content frame, so this lookup breaks if
        // MoreApps wraps it in another layout.
        ListView list = (ListView) ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(2, list.getAdapter().getCount());
        // Position 1 is the second appPackage entry, com.example.b, which the store link below
        // must name.
        list.performItemClick(null, 1, 1);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.example.b", store.getDataString());
    }

    @Test
    public void theErrorScreenShowsTheReportedError() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ErrorActivity.reportUiError(main, new IllegalStateException("search failed"));
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Robolectric only records started intents, so the recorded one is replayed into a new
        // ErrorActivity.
        ErrorActivity error = Robolectric.buildActivity(ErrorActivity.class, intent).setup().get();
        String shown = ((TextView) error.findViewById(R.id.error_text)).getText().toString();
        assertTrue(shown, shown.contains("IllegalStateException: search failed"));
    }
}
