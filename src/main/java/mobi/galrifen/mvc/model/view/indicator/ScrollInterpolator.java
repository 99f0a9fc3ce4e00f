/*
 * Quintic ease-out, f(t) = (t - 1)^5 + 1, so f(0) = 0, f(1) = 1 and f(0.5) = 0.96875: the scroll
 * moves fast at first and slows toward the end.
 */
package mobi.galrifen.mvc.model.view.indicator;

import android.view.animation.Interpolator;

final class ScrollInterpolator implements Interpolator {

    private IndicatorScroller scroller;

    ScrollInterpolator(IndicatorScroller scroller) {
        this.scroller = scroller;
    }

    @Override
    public final float getInterpolation(float input)
    {
        input -= 1.0F;
        return input * (input * input * input * input) + 1.0F;
    }
}
