package mobi.galrifen.mvc.model.view.indicator;

import android.view.View;
import android.view.ViewGroup;

final class TabClickListener implements View.OnClickListener{

    private FixedIndicatorView indicator;

    TabClickListener(FixedIndicatorView view) {
        this.indicator = view;
    }

    @Override
    public final void onClick(final View view) {
        // Relies on the Integer position tag set when the tab was built; an untagged view fails
        // here.
        final int intValue = (int) view.getTag();
        final ViewGroup viewGroup = (ViewGroup) view;
        // Selection is updated before the listener is told.
        this.indicator.setCurrentItem(intValue);
        if (this.indicator.tabSelectedListener != null) {
            viewGroup.getChildAt(0);
            final int currentItem = this.indicator.currentItem;
            this.indicator.tabSelectedListener.onTabSelected(intValue);
        }
    }
}
