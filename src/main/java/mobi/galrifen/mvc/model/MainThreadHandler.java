/*
 * Delivers change notifications on the main thread. DataModel sends message code 100100 to this
 * handler, and handleMessage then calls onDataChanged on every observer registered with that
 * model. Messages with any other code are ignored.
 */
package mobi.galrifen.mvc.model;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.Set;

final class MainThreadHandler extends Handler {

    private DataModel model;

    MainThreadHandler(DataModel model, Looper looper) {
        super(looper);
        this.model = model;
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
        if (message.what == 100100) {
            for (DataObserver observer : (Set<DataObserver>) model.observers) {
                observer.onDataChanged();
            }
        }
    }
}
