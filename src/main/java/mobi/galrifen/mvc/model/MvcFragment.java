/*
 * Base fragment that shows a loading view or an empty view, depending on the state of its model.
 * onViewCreated treats the root view as a FrameLayout, builds both views hidden and refreshes the
 * model. onResume registers the fragment as an observer and updates the views, and each later data
 * change calls updateVisibility again. createPresenter supplies the model; the default builds a
 * new FragmentDataModel on every call.
 */
package mobi.galrifen.mvc.model;

import android.app.Fragment;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public abstract class MvcFragment extends Fragment implements DataObserver {

    protected FrameLayout container;

    private int state = VisibilityState.CONTENT;

    private View emptyView;
    private View loadingView;

    public MvcFragment() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The root view of this fragment must be a FrameLayout, or this cast throws
        // ClassCastException.
        container = (FrameLayout) view;

        loadingView = createLoadingView();
        emptyView = createEmptyView();

        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }

        createPresenter().refresh();

    }

    public final void setLoadingView(View loadingView) {
        this.loadingView = loadingView;
    }

    public final void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }

    protected DataModel createPresenter() {
        return new FragmentDataModel(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        createPresenter().addObserver(this);
        // updateVisibility touches both views without null checks; onViewCreated has set both.
        updateVisibility();
    }

    @Override
    public void onPause() {
        super.onPause();
        createPresenter().removeObserver(this);
    }


    @Override
    public final void onDataChanged() {
        updateVisibility();
    }

    /*
    * 创建空数据视图
    * */
    protected View createEmptyView() {
        // Needs an attached activity, because getActivity() supplies the context.
        return new TextView(getActivity().getApplicationContext());
    }

    /*
    * 创建加载中视图
    * */
    protected View createLoadingView() {
        return new TextView(getActivity().getApplicationContext());
    }

    /**
     * Loading takes priority over empty. With isLoading false and no items, the state is EMPTY and
     * only the empty view is shown; CONTENT leaves both views hidden.
     */
    protected void updateVisibility() {
        emptyView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        switch ((createPresenter().isLoading() ? VisibilityState.LOADING : createPresenter().isEmpty() ? VisibilityState.EMPTY : VisibilityState.CONTENT)) {
            case VisibilityState.EMPTY:
                emptyView.setVisibility(View.VISIBLE);
                break;
            case VisibilityState.LOADING:
                loadingView.setVisibility(View.VISIBLE);
            default:
                break;
        }
    }
}
