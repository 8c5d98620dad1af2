/*
 * Animation update listener that puts each animated integer value onto the result view as its text
 * colour, so a colour ValueAnimator drives the calculation display.
 */
package app.animation2;

import android.animation.ValueAnimator;

import com.lorvizo.calculator.password.view.CalculationComponent;

public class CalculationTextColorListener implements ValueAnimator.AnimatorUpdateListener {

    public final CalculationComponent component;

    public CalculationTextColorListener(CalculationComponent component) {
        this.component = component;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast needs an animator that produces Integer values; any other value type throws
        // ClassCastException here.
        int colorValue = (Integer) animation.getAnimatedValue();
        component.resultView.setTextColor(colorValue);
    }
}
