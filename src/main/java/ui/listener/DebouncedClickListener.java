package ui.listener;

import android.os.SystemClock;
import android.view.View;

/**
 * Drops any click that comes sooner than delayMillis after the last accepted one. Long presses are
 * not consumed unless a subclass overrides onLongClick.
 */
public abstract class DebouncedClickListener implements View.OnClickListener, View.OnLongClickListener {
    //两次点击按钮之间的点击间隔不能少于500毫秒
    public int delayMillis = 500;
    public long lastClickTime = 0;

    public DebouncedClickListener(int delayMill) {
        this.delayMillis = delayMill;
    }

    public DebouncedClickListener() {
    }

    @Override
    public void onClick(View v) {
        // Uptime is monotonic, so changing the wall clock cannot shift the window; dropped clicks
        // leave lastClickTime as it was.
        long now = SystemClock.uptimeMillis();
        if (now - lastClickTime < delayMillis) {
            return;
        }
        lastClickTime = now;
        onDebouncedClick(v);
    }

    public abstract void onDebouncedClick(View v);

    @Override
    public boolean onLongClick(View v) {
        return false;
    }
}
