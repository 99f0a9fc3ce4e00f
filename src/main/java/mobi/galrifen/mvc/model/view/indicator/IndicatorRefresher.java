/*
 * Rebuilds the tabs of a FixedIndicatorView from its style. It stops any running scroll and keeps
 * the first child view of each existing tab group so the style can reuse it. It then adds one new
 * LinearLayout per style position and restores layout, selection and the indicator.
 */
package mobi.galrifen.mvc.model.view.indicator;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

final class IndicatorRefresher implements Refreshable {

    private FixedIndicatorView indicator;

    IndicatorRefresher(FixedIndicatorView view) {
        this.indicator = view;
    }

    @Override
    public final void refresh() {
        if (!this.indicator.scroller.isFinished()) {
            this.indicator.scroller.stop();
        }
        FixedIndicatorView.resetTabs(this.indicator);
        final int childCount = this.indicator.getChildCount();
        final int count = this.indicator.style.getCount();
        this.indicator.tabGroups.clear();
        // Only min(childCount, count) old groups are kept. For example, 3 children with count 2
        // keeps two groups, and removeAllViews drops the third.
        for (int i = 0; i < childCount && i < count; ++i) {
            this.indicator.tabGroups.add((ViewGroup) this.indicator.getChildAt(i));
        }
        this.indicator.removeAllViews();
        final int size = this.indicator.tabGroups.size();
        for (int j = 0; j < count; ++j) {
            final LinearLayout tab = new LinearLayout(this.indicator.getContext());
            View tabView;
            // With 3 kept groups and count 5, positions 0–2 reuse old views and positions 3–4 get
            // new ones from the style.
            if (j < size) {
                final View child = ((ViewGroup) this.indicator.tabGroups.get(j)).getChildAt(0);
                ((ViewGroup) this.indicator.tabGroups.get(j)).removeView(child);
                tabView = this.indicator.style.getView(j, child);
            } else {
                tabView = this.indicator.style.getView(j, null);
            }
            tab.addView(tabView);
            tab.setOnClickListener(this.indicator.tabClickListener);
            // TabClickListener reads this tag back as the clicked position.
            tab.setTag(j);
            this.indicator.addView(tab, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        FixedIndicatorView.layoutTabs(this.indicator);
        this.indicator.setSelectedView(this.indicator.selectedView, false);
        this.indicator.updateIndicator();
    }
}
