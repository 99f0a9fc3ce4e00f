package mobi.galrifen.mvc.model;

/**
 * Told by a DataModel, on the main thread, that its data changed.
 */
public interface DataObserver {

    void onDataChanged();
}
