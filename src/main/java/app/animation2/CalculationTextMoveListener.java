/*
 * Animator listener for moving a finished result into the formula line. At the start it shows the
 * given text in the result view. At the end it resets that view's translation and scale, puts the
 * text into the input view in state 2, restores the result colour, clears the result and hands the
 * text to the text-processing layer.
 */
package app.animation2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.lorvizo.calculator.password.view.CalculationComponent;

public class CalculationTextMoveListener extends AnimatorListenerAdapter {
    public final CalculationComponent component;
    public final String text;

    public CalculationTextMoveListener(CalculationComponent component, String text) {
        this.component = component;
        this.text = text;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        component.resultView.setText(text);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // 重置result的偏移量与缩放
        component.resultView.setTranslationX(0F);
        // Both axes and both scales go back to neutral, so the next animation starts from the
        // view's resting position.
        component.resultView.setTranslationY(0F);
        component.resultView.setScaleX(1.0F);
        component.resultView.setScaleY(1.0F);
        // 重置历史公式偏移量
        component.inputView.setTranslationY(0F);

        //设置历史公式状态
        component.inputView.setState(2);
        //设置历史公式Text
        component.inputView.setText(text);
        // 设置result的文字颜色
        if (component.resultView.textColor != 0) {
            // A stored colour of zero counts as unset, so in that case the colour left by the
            // colour animation is kept.
            component.resultView.setTextColor(component.resultView.textColor);
        }

        // 清空result
        component.resultView.setText("");

        // Runs last, so input processing continues from the same text the input view now shows.
        component.calcLayout.getTextProgressing().resetInput(text);
    }
}
