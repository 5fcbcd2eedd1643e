/*
 * Animator listener that, on each frame, moves an IndicatorSeekBar's value field u by the animated
 * offset away from a fixed base value, pushes the new value through the bar's own update calls and
 * redraws it. Before u changes, its old value is copied into g.
 */
package app.tasks;

import android.animation.ValueAnimator;

import com.warkiz.widget.IndicatorSeekBar;

public final class SeekBarAnimListener
implements ValueAnimator.AnimatorUpdateListener {

    public final IndicatorSeekBar seekBar;
    public final float baseValue;
    public final int index;

    public SeekBarAnimListener(IndicatorSeekBar indicatorSeekBar, float baseValue, int index) {
        this.seekBar = indicatorSeekBar;
        this.baseValue = baseValue;
        this.index = index;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        IndicatorSeekBar indicatorSeekBar = this.seekBar;
        indicatorSeekBar.g = indicatorSeekBar.u;
        // The sign is chosen so that u heads from baseValue toward A[index]. With baseValue 50,
        // A[index] 40 and an animated value of 3, the test is true and u becomes 47.
        if (this.baseValue - indicatorSeekBar.A[this.index] > 0.0f) {
            indicatorSeekBar.u = this.baseValue - ((Float)valueAnimator.getAnimatedValue()).floatValue();
        } else {
            indicatorSeekBar.u = this.baseValue + ((Float)valueAnimator.getAnimatedValue()).floatValue();
        }
        indicatorSeekBar.s(indicatorSeekBar.u);
        IndicatorSeekBar.a(indicatorSeekBar);
        ProgressIndicator indicator = indicatorSeekBar.O;
        if (indicator != null && indicatorSeekBar.R_3) {
            indicator.update();
            indicatorSeekBar.t();
        }
        // Redraw is requested last, after every field and the indicator have been updated.
        indicatorSeekBar.invalidate();
    }
}
