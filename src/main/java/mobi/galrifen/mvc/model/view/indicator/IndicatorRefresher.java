package mobi.galrifen.mvc.model.view.indicator;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Rebuilds the tab views from the indicator's style, passing each old tab's first child back to
 * getView for reuse.
 */
final class IndicatorRefresher implements Refreshable {

    private FixedIndicatorView indicator;

    IndicatorRefresher(FixedIndicatorView view) {
        this.indicator = view;
    }

    @Override
    public final void refresh() {
        // Any running scroll is stopped before the tabs are replaced.
        if (!this.indicator.scroller.isFinished()) {
            this.indicator.scroller.stop();
        }
        FixedIndicatorView.resetTabs(this.indicator);
        final int childCount = this.indicator.getChildCount();
        final int count = this.indicator.style.getCount();
        this.indicator.tabGroups.clear();
        // Only as many old tabs are kept as the new count allows; extra tabs are dropped.
        for (int i = 0; i < childCount && i < count; ++i) {
            this.indicator.tabGroups.add((ViewGroup) this.indicator.getChildAt(i));
        }
        this.indicator.removeAllViews();
        final int size = this.indicator.tabGroups.size();
        for (int j = 0; j < count; ++j) {
            final LinearLayout linearLayout;
            final LinearLayout view = linearLayout = new LinearLayout(this.indicator.getContext());
            View view2;
            if (j < size) {
                // The child is detached from its old tab first, because a view that still has a
                // parent cannot be added elsewhere.
                final View child = ((ViewGroup) this.indicator.tabGroups.get(j)).getChildAt(0);
                ((ViewGroup) this.indicator.tabGroups.get(j)).removeView(child);
                view2 = this.indicator.style.getView(j, child);
            } else {
                view2 = this.indicator.style.getView(j, null);
            }
            linearLayout.addView(view2);
            view.setOnClickListener(this.indicator.tabClickListener);
            // Position tag read back by TabClickListener.
            view.setTag(j);
            // -2 is WRAP_CONTENT width and -1 is MATCH_PARENT height.
            this.indicator.addView(view, new LinearLayout.LayoutParams(-2, -1));
        }
        FixedIndicatorView.layoutTabs(this.indicator);
        this.indicator.setSelectedView(this.indicator.selectedView, false);
        this.indicator.updateIndicator();
    }
}
