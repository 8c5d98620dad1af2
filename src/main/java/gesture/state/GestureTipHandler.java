package gesture.state;

import com.talvelor.gesture.core.GestureViewManager;

/**
 * Updates a gesture screen's tip texts. The gesture controllers call showTip when the input
 * steps on (isNext), fails (isErr) or is reset; manager is the GestureViewManager it was
 * registered with, through which the tip views are found.
 */
public abstract class GestureTipHandler {

    public GestureViewManager manager;

    public abstract void showTip(boolean isNext, boolean isErr, boolean animate);
}
