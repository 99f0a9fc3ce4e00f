/*
 * Checks how MvcFragment wires a DataModel to its loading and empty views. ListFragment supplies a
 * shared static model whose load only marks it as loading, plus its own views registered through
 * setEmptyView and setLoadingView. The test then changes the model's state and items and reads the
 * views' visibility after idling the main looper. PlainFragment overrides only onCreateView, to
 * show that the built-in views work without the setters. Because MODEL is static, the test resets
 * its items and its loading flag before attaching the fragment.
 */
package mobi.galrifen.mvc.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MvcFragmentTest {

    /** The library's caller hands in the model and the views; this is that caller. */
    public static class ListFragment extends MvcFragment {
        /**
         * Because MODEL is static, every ListFragment shares it and it persists between tests. Its
         * load sets loading instead of items, so the list stays empty.
         */
        static final DataModelTest.ListModel MODEL = new DataModelTest.ListModel() {
            @Override
            public void load() {
                loads++;
                loading = true;
            }
        };
        View empty;
        View loading;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle state) {
            // The views created below are added to container, which is inherited from MvcFragment,
            // rather than directly to this root.
            return new FrameLayout(getActivity());
        }

        @Override
        protected View createEmptyView() {
            // Kept in a field so the test can read its visibility.
            empty = new TextView(getActivity());
            container.addView(empty);
            setEmptyView(empty);
            return empty;
        }

        @Override
        protected View createLoadingView() {
            loading = new TextView(getActivity());
            container.addView(loading);
            setLoadingView(loading);
            return loading;
        }

        /**
         * Returns the shared model, so every ListFragment observes the same one.
         */
        @Override
        protected DataModel createPresenter() {
            return MODEL;
        }
    }

    /** A caller that keeps the library's own empty and loading views. */
    public static class PlainFragment extends MvcFragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle state) {
            return new FrameLayout(getActivity());
        }
    }

    /**
     * Only onCreateView is overridden; the fragment reaching the resumed state shows that the
     * built-in empty and loading views need no setter.
     */
    @Test
    public void theDefaultViewsNeedNoSetter() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PlainFragment fragment = new PlainFragment();
        activity.getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        assertTrue(fragment.isResumed());
    }

    /**
     * Moves the model through loading, loaded but empty, non-empty, and empty while paused, and
     * checks which view is shown at each step.
     */
    @Test
    public void viewsFollowTheModelWhileResumed() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        ListFragment fragment = new ListFragment();
        // Empty items and a false loading flag make the model due, so attaching the fragment
        // triggers one load.
        ListFragment.MODEL.set(Collections.emptyList());
        ListFragment.MODEL.loading = false;
        controller.get().getFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        // the model was due, so onViewCreated loaded it: loading
        assertEquals(1, ListFragment.MODEL.loads);
        assertEquals(View.VISIBLE, fragment.loading.getVisibility());
        assertEquals(View.GONE, fragment.empty.getVisibility());

        // Ending the load with no items switches from the loading view to the empty view once the
        // observers run.
        ListFragment.MODEL.loading = false;
        ListFragment.MODEL.notifyObservers();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, fragment.loading.getVisibility());
        assertEquals(View.VISIBLE, fragment.empty.getVisibility());

        // Any item at all hides both views.
        ListFragment.MODEL.set(Arrays.asList("item"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, fragment.loading.getVisibility());
        assertEquals(View.GONE, fragment.empty.getVisibility());

        // While the fragment is paused it ignores the change, so the empty view stays hidden.
        // resume reads the model again and updates the view without any idling.
        controller.pause();
        ListFragment.MODEL.set(Collections.emptyList());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, fragment.empty.getVisibility());
        controller.resume();
        assertEquals(View.VISIBLE, fragment.empty.getVisibility());
    }
}
