package mobi.galrifen.mvc.model.view.indicator;

import android.view.animation.Interpolator;

final class ScrollInterpolator implements Interpolator {

    private IndicatorScroller scroller;

    ScrollInterpolator(IndicatorScroller scroller) {
        this.scroller = scroller;
    }

    @Override
    public final float getInterpolation(float paramFloat)
    {
        // Quintic ease-out, (t - 1)^5 + 1: 0 maps to 0, 1 to 1, and 0.5 to 0.96875.
        paramFloat -= 1.0F;
        return paramFloat * (paramFloat * paramFloat * paramFloat * paramFloat) + 1.0F;
    }
}
