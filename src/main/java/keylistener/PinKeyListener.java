package keylistener;

import android.view.View;

/**
 * One listener for the clicks and long clicks of the PIN keypad's keys.
 */
public interface PinKeyListener extends View.OnClickListener, View.OnLongClickListener {
}
