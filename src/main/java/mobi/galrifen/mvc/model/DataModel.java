/*
 * Keeps a list of items and a set of observers, and leaves subclasses to decide when and how to
 * load. A subclass stores its results through setItems, which copies the list and calls
 * notifyObservers. That call posts a message to a handler on the main looper, so observers are
 * called later on the main thread, whichever thread did the load.
 */
package mobi.galrifen.mvc.model;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class DataModel {

	Set observers;
	protected List items;
	public long version;
	private Handler handler;

	public DataModel() {
		this.observers = new HashSet();
		this.items = new ArrayList();
		this.version = 0L;
		this.handler = new MainThreadHandler(this, Looper.getMainLooper());

	}

	public final void addObserver(DataObserver observer) {
		// A HashSet backs the observers, so adding the same observer twice registers it only once.
		this.observers.add(observer);
	}

	public final void removeObserver(DataObserver observer) {
		this.observers.remove(observer);
	}

	public final void notifyObservers() {
		this.handler.sendEmptyMessage(100100);
	}


	protected final boolean isEmpty() {
		return this.items == null || this.items.size() == 0;
	}

	public final void refresh() {
		if (this.shouldLoad()) {
			this.load();
		}
	}

	public final List getItems() {
		return new ArrayList(this.items);
	}

	protected final void setItems(List list) {
		// A null list keeps the previous items, but observers are still notified.
		if (list != null) {
			this.items = new ArrayList(list);
		}
		this.notifyObservers();
	}

	public abstract void load();

	public abstract boolean shouldLoad();

	public abstract boolean isLoading();
}
