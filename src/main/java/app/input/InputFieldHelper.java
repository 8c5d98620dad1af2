/*
 * Wires one text input to the views around it. bind stores the field and its companion views and
 * attaches a FocusIconListener. In mode 2 it also enables the text watcher and a debounced clear
 * button. The watcher is created once and reused; it notifies listener on every change, then sets
 * icon and button visibility from whether the trimmed text is empty.
 */
package app.input;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.lorvizo.bases.widge.shape.ShapeTextView;

import app.widget.LengthLimitFilter;
import res.ResourceUtils;
import ui.listener.DebouncedClickListener;

/**
 * 输入框辅助类
 */
public class InputFieldHelper {
    public EditText inputEdit;
    public View hintView;
    public ShapeTextView actionButton;
    public View placeholderIcon;
    public View confirmIcon;
    public View clearButton;
    public InputChangeListener listener;
    public TextWatcher textWatcher;
    public int mode;
    public EditText secondInput;

    /**
     * Does nothing until bind has set inputEdit; disabling removes only the watcher and leaves the
     * length filter in place.
     */
    public final void setTextWatcherEnabled(boolean enabled) {
        if (inputEdit == null) return;
        if (enabled) {
            if (textWatcher == null) {
                textWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        // 无需实现
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // 无需实现
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Whitespace-only input counts as empty, so "  " hides the clear button in
                        // mode 2.
                        String text = s.toString().trim();
                        boolean hasText = text.length() > 0;
                        if (listener != null) listener.onInputChanged();
                        if (mode == 2) {
                            if (clearButton != null) clearButton.setVisibility(hasText ? View.VISIBLE : View.INVISIBLE);
                            if (actionButton != null) actionButton.setEnabledIfChanged(hasText);
                            return;
                        }
                        // Outside mode 2 the second field is enabled only once the first holds
                        // text.
                        if (secondInput != null) secondInput.setEnabled(hasText);
                        // While the field is disabled the icons are left as they were.
                        if (inputEdit.isEnabled()) {
                            if (confirmIcon != null) confirmIcon.setVisibility(hasText ? View.VISIBLE : View.INVISIBLE);
                            // Unlike mode 2, clearButton here is visible only while the text is
                            // empty.
                            if (clearButton != null) clearButton.setVisibility(hasText ? View.INVISIBLE : View.VISIBLE);
                            if (placeholderIcon != null) placeholderIcon.setVisibility(hasText ? View.INVISIBLE : View.VISIBLE);
                        }
                    }
                };
            }
            inputEdit.addTextChangedListener(textWatcher);
            // Replaces any filters already on the field with one LengthLimitFilter built with 30
            // and a message formatted with 30.
            inputEdit.setFilters(new InputFilter[]{new LengthLimitFilter(30, ResourceUtils.getFormattedString(2131755286, 30))});
        } else {
            if (textWatcher != null) inputEdit.removeTextChangedListener(textWatcher);
        }
    }

    public void bind(int inputMode, EditText editText, View icon, View clear, ShapeTextView button) {
        this.inputEdit = editText;
        this.hintView = icon;
        this.clearButton = clear;
        // The button argument is not stored, so the watcher skips actionButton unless it is
        // assigned after bind.
        actionButton = null;
        mode = inputMode;
        if (editText != null && icon != null) {
            editText.setOnFocusChangeListener(new FocusIconListener(this));
        }
        if (2 == inputMode) {
            setTextWatcherEnabled(true);
            // clear must be non-null in mode 2, since it is dereferenced here.
            clear.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View view) {
                    if (inputEdit != null) {
                        inputEdit.setText("");
                        inputEdit.requestFocus();
                    }
                }
            });
        }
    }

    public interface InputChangeListener {
        void onInputChanged();
    }
}
