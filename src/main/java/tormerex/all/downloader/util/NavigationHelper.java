/*
 * Gathers small navigation steps used across screens: swapping in the search fragment, and opening
 * a package's store listing.
 */
package tormerex.all.downloader.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentManager;

import tormerex.all.downloader.R;
import tormerex.all.downloader.fragments.SearchFragment;

/**
 * Has static methods only and holds no state.
 */
public class NavigationHelper {

    /** The search screen in place of the main one, on the back stack. */
    public static void openSearchFragment(FragmentManager fragmentManager, int serviceId, String query) {
        // replace removes whatever fragment is in fragment_holder, and addToBackStack(null) lets
        // Back restore it. commit is asynchronous, so the search screen appears on a later pass of
        // the main loop.
        fragmentManager.beginTransaction()
                .replace(R.id.fragment_holder, SearchFragment.getInstance(serviceId, query))
                .addToBackStack(null)
                .commit();
    }

    /** The store page of the package: the store app, else its web page. */
    public static void installApp(Context context, String packageName) {
        try {
            // An installed store app handles the market scheme. When no app can take it,
            // startActivity throws ActivityNotFoundException and the web page is opened instead.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
