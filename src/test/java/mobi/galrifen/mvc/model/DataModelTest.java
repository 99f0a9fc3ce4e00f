/*
 * Exercises DataModel through a small subclass. refresh calls load only while shouldLoad holds,
 * and setItems stores a list and notifies. Observers are always called on the main looper, even
 * when notifyObservers runs on another thread.
 */
package mobi.galrifen.mvc.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DataModelTest {

    /** A model whose data is due while it holds no items. */
    static class ListModel extends DataModel {
        /**
         * Counts calls to load, so a test can check that refresh did not load twice.
         */
        int loads;
        /**
         * Returned by isLoading; the fragment test sets it directly to drive its loading view.
         */
        boolean loading;

        @Override
        public void load() {
            loads++;
            // Filling the list makes shouldLoad false, so the next refresh skips load.
            setItems(Arrays.asList("a", "b"));
        }

        @Override
        public boolean shouldLoad() {
            return isEmpty();
        }

        @Override
        public boolean isLoading() {
            return loading;
        }

        void set(List list) {
            setItems(list);
        }
    }

    /**
     * Two refreshes produce one load. The first notification waits until the main looper is idled.
     */
    @Test
    public void refreshLoadsOnlyWhenDueAndObserversHearOnTheMainThread() throws Exception {
        ListModel model = new ListModel();
        final List<Looper> heard = new ArrayList<>();
        model.addObserver(() -> heard.add(Looper.myLooper()));

        model.refresh();
        model.refresh();
        assertEquals(1, model.loads);
        assertEquals(Arrays.asList("a", "b"), model.getItems());

        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, heard.size());
        // Calling notifyObservers from a worker thread does not reach the observer on that thread.
        // The call runs only when the main looper is idled, and it runs on that looper.
        Thread worker = new Thread(model::notifyObservers);
        worker.start();
        worker.join();
        assertEquals(1, heard.size());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, heard.size());
        assertSame(Looper.getMainLooper(), heard.get(1));
    }

    @Test
    public void nullItemsKeepTheListButNotify() {
        ListModel model = new ListModel();
        model.set(Arrays.asList("x"));
        final int[] told = {0};
        DataObserver observer = () -> told[0]++;
        model.addObserver(observer);
        // A null list leaves the stored items unchanged but still sends a notification.
        model.set(null);
        // The test expects clear() on the returned list to leave the model's items intact.
        model.getItems().clear();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("x"), model.getItems());
        // The notification from set(["x"]) was posted before the observer was added, yet it
        // reaches the observer on idle; together with the null set, that makes two.
        assertEquals(2, told[0]);

        // After the observer is removed it hears nothing more, so the count stays at two.
        model.removeObserver(observer);
        model.set(Arrays.asList("y"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, told[0]);
    }
}
