/*
 * Turns a tab click into a selection. The tag set by IndicatorRefresher gives the position, the
 * indicator moves there, and the optional tabSelectedListener is told afterwards.
 */
package mobi.galrifen.mvc.model.view.indicator;

import android.view.View;

final class TabClickListener implements View.OnClickListener{

    private FixedIndicatorView indicator;

    TabClickListener(FixedIndicatorView view) {
        this.indicator = view;
    }

    @Override
    public final void onClick(final View view) {
        // The tag must be an Integer; a view with no tag throws NullPointerException when the
        // value is unboxed.
        final int position = (int) view.getTag();
        this.indicator.setCurrentItem(position);
        if (this.indicator.tabSelectedListener != null) {
            this.indicator.tabSelectedListener.onTabSelected(position);
        }
    }
}
