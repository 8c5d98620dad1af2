/*
 * Shows the helper's hintView while the watched field has focus and hides it, keeping its layout
 * space, otherwise.
 */
package app.input;

import android.view.View;

/**
 * 焦点图标监听类
 */
public class FocusIconListener implements View.OnFocusChangeListener {

    public final InputFieldHelper helper;

    public FocusIconListener(InputFieldHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        helper.hintView.setVisibility(hasFocus ? View.VISIBLE : View.INVISIBLE);
    }
}
