/*
 * Debounced click handler that empties the bound InputFieldHelper's EditText and gives it focus
 * again; it does nothing while no field is bound.
 */
package app.input;

import android.view.View;
import android.widget.EditText;

import ui.listener.DebouncedClickListener;

/**
 * 清空文本点击监听
 */
public class ClearTextClickListener extends DebouncedClickListener {
    public final InputFieldHelper inputHelper;

    public ClearTextClickListener(InputFieldHelper helper) {
        this.inputHelper = helper;
    }

    @Override
    public void onDebouncedClick(View v) {
        EditText inputEdit = inputHelper.inputEdit;
        if (inputEdit != null) {
            inputEdit.setText("");
            inputHelper.inputEdit.requestFocus();
        }
    }
}
