/*
 * Reacts when accessibility touch exploration is switched on or off by passing an
 * importance-for-accessibility mode to y_2.d_2.s. Equality and hash code come only from the
 * wrapped delegate, so two listeners around equal delegates are equal.
 */
package app.textinput;

import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import com.google.android.material.textfield.b_2;

import u0.y_2;

// AccessibilityManager.TouchExplorationStateChangeListener 辅助功能的 触摸开启状态。

public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {

    public final ExplorationStateCallback endIconDelegate;

    public TouchExplorationListener(ExplorationStateCallback endIconDelegate) {
        this.endIconDelegate = endIconDelegate;
    }


    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj instanceof TouchExplorationListener) {
            TouchExplorationListener that = (TouchExplorationListener) obj;
            return this.endIconDelegate.equals(that.endIconDelegate);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return endIconDelegate.hashCode();
    }

    @Override
    public void onTouchExplorationStateChanged(boolean enabled) {
        // 动态开启和关闭按钮的无障碍模式
        b_2.g g = (b_2.g) endIconDelegate;
        // With no a set there is nothing to update, so the call does nothing.
        if (g.this$0.a == null) return;
        EditText editText = (AutoCompleteTextView) g.this$0.a.getEditText();
        // Only an edit text without a key listener is handled; an editable one keeps its current
        // mode.
        if (editText != null && editText.getKeyListener() == null) {
            // Exploration on gives IMPORTANT_FOR_ACCESSIBILITY_NO, and off gives
            // IMPORTANT_FOR_ACCESSIBILITY_YES; the mode goes to y_2.d_2.s along with c.
            int mode = enabled ? View.IMPORTANT_FOR_ACCESSIBILITY_NO
                    : View.IMPORTANT_FOR_ACCESSIBILITY_YES;
            y_2.d_2.s(g.this$0.c, mode);
        }

    }
}
