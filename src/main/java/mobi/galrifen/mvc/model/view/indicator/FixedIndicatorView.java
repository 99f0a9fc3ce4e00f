package mobi.galrifen.mvc.model.view.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Tabs of equal width side by side, built from an IndicatorFragmentAdapter, with a line under the
 * selected tab that slides to a newly selected one.
 */
public class FixedIndicatorView extends LinearLayout {

    public interface OnTabSelectedListener {
        void onTabSelected(int position);
    }

    final IndicatorScroller scroller;
    final List tabGroups = new ArrayList();
    final TabClickListener tabClickListener = new TabClickListener(this);
    IndicatorFragmentAdapter style;
    OnTabSelectedListener tabSelectedListener;
    int selectedView;
    private int selectedColor = Color.BLACK;
    private int unselectedColor = Color.GRAY;
    private final Paint linePaint = new Paint();
    private final int lineHeight;

    public FixedIndicatorView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        scroller = new IndicatorScroller(this);
        linePaint.setColor(selectedColor);
        lineHeight = (int) (3 * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Rebuilds the tabs from the adapter.
     */
    public void setAdapter(IndicatorFragmentAdapter adapter) {
        style = adapter;
        new IndicatorRefresher(this).refresh();
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        tabSelectedListener = listener;
    }

    /**
     * The selected tab's text and the line take the first colour, the other tabs' text the second.
     */
    public void setColors(int selected, int unselected) {
        selectedColor = selected;
        unselectedColor = unselected;
        linePaint.setColor(selected);
        setSelectedView(selectedView, false);
    }

    public void setCurrentItem(int item) {
        setSelectedView(item, true);
    }

    void setSelectedView(int position, boolean animate) {
        int from = scroller.isFinished() ? lineLeft() : scroller.getCurrentX();
        selectedView = position;
        for (int i = 0; i < getChildCount(); i++) {
            View tab = getChildAt(i);
            tab.setSelected(i == position);
            View content = ((ViewGroup) tab).getChildAt(0);
            if (content instanceof TextView) {
                ((TextView) content).setTextColor(i == position ? selectedColor : unselectedColor);
            }
        }
        if (animate && getWidth() > 0) {
            scroller.startScroll(from, lineLeft(), 300);
        } else {
            updateIndicator();
        }
    }

    void updateIndicator() {
        invalidate();
    }

    private int lineLeft() {
        View tab = getChildAt(selectedView);
        return tab == null ? 0 : tab.getLeft();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View tab = getChildAt(selectedView);
        if (tab != null) {
            int left = scroller.computeScrollOffset() ? scroller.getCurrentX() : tab.getLeft();
            canvas.drawRect(left, getHeight() - lineHeight, left + tab.getWidth(), getHeight(), linePaint);
        }
    }

    /**
     * A selection past the new adapter's tabs goes back to the first tab.
     */
    static void resetTabs(FixedIndicatorView view) {
        if (view.selectedView >= view.style.getCount()) {
            view.selectedView = 0;
        }
    }

    /**
     * Every tab gets an equal share of the strip's width.
     */
    static void layoutTabs(FixedIndicatorView view) {
        for (int i = 0; i < view.getChildCount(); i++) {
            LayoutParams params = (LayoutParams) view.getChildAt(i).getLayoutParams();
            params.width = 0;
            params.weight = 1;
        }
    }
}
