/*
 * Starts the switch button's toggle animation on clicks, ignoring repeats within the given
 * debounce interval.
 */
package app.widget;

import android.view.View;

import com.lorvizo.bases.widge.HiderSwitchButton;

import ui.listener.DebouncedClickListener;

public class SwitchClickListener extends DebouncedClickListener{
    public final HiderSwitchButton button;

    public SwitchClickListener(HiderSwitchButton button, int debounceInterval) {
        super(debounceInterval);
        this.button = button;
    }

    @Override
    public void onDebouncedClick(View view) {
        this.button.startToggleAnimation();
    }
}
