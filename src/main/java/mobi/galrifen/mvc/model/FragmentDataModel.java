/*
 * A model that never loads: shouldLoad and isLoading both return false, so refresh does nothing
 * and the items stay empty unless setItems is called.
 */
package mobi.galrifen.mvc.model;

final class FragmentDataModel extends DataModel {

    private MvcFragment fragment;

    FragmentDataModel(MvcFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void load() {
    }

    @Override
    public final boolean shouldLoad() {
        return false;
    }

    @Override
    public final boolean isLoading() {
        return false;
    }
}
