/*
 * Declares the operations a gesture view exposes: showing and hiding, teardown, refresh and
 * clearing, a GestureViewManager.ViewState callback, a type query and a touch toggle.
 */
package gesture;

import com.talvelor.gesture.core.GestureViewManager;

public interface GestureViewController {

    void show();
    void hide();
    void onDestroy();
    void refresh();
    void clear();
    boolean isShowing();
    void setCallback(GestureViewManager.ViewState callback);
    int getType();
    void setTouchable(boolean isTouchable);


}
