/*
 * Runs the indicator's horizontal scroll animation with an android Scroller eased by
 * ScrollInterpolator. startScroll starts the Scroller and posts this runnable. run invalidates the
 * view and reposts itself every refreshDelay ms until the Scroller finishes, and stop aborts the
 * Scroller and drops pending posts. The Scroller advances only when computeScrollOffset is called,
 * so getCurrentX changes only after that call.
 */
package mobi.galrifen.mvc.model.view.indicator;

import android.support.v4.view.ViewCompat;
import android.view.animation.Interpolator;
import android.widget.Scroller;

final class IndicatorScroller implements Runnable{

    private FixedIndicatorView view;
    /**
     * 滚动更新频率
     */
    private int refreshDelay;
    private Scroller scroller;
    private final Interpolator interpolator;

    public IndicatorScroller(FixedIndicatorView view) {
        this.view = view;
        this.refreshDelay = 20;
        this.interpolator = new ScrollInterpolator(this);
        this.scroller = new Scroller(view.getContext(), this.interpolator);
    }

    /**
     * 开始滚动
     */
    public final void startScroll(int startX, int endX, int duration) {
        // Only x moves: startScroll(100, 300, 250) scrolls by 200 pixels over 250 ms.
        this.scroller.startScroll(startX, 0, endX - startX, 0, duration);
        ViewCompat.postInvalidateOnAnimation(this.view);
        this.view.post(this);
    }

    public final boolean isFinished() {
        return this.scroller.isFinished();
    }

    public final boolean computeScrollOffset() {
        return this.scroller.computeScrollOffset();
    }

    public final int getCurrentX() {
        return this.scroller.getCurrX();
    }

    /**
     * 结束滚动
     */
    public final void stop() {
        if (!this.scroller.isFinished()) {
            this.scroller.abortAnimation();
        }
        this.view.removeCallbacks(this);
    }

    @Override
    public final void run() {
        ViewCompat.postInvalidateOnAnimation(this.view);
        if (!this.scroller.isFinished()) {
            this.view.postDelayed(this, refreshDelay);
        }
    }

}
