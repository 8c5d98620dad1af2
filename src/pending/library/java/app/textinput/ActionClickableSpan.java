/*
 * A clickable text span that, when clicked, asks the wrapped accessibility node to perform
 * actionId. It passes spanId under the ACCESSIBILITY_CLICKABLE_SPAN_ID key, so the node can tell
 * which span was hit.
 */
package app.textinput;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * 表示具有指定id 的span 将通过代理打开。
 */
public final class ActionClickableSpan extends ClickableSpan {
    public final int spanId;
    public final NodeInfoWrapper mDelegate;
    public final int actionId;

    public ActionClickableSpan(int spanId, NodeInfoWrapper delegate, int actionId) {
        this.spanId = spanId;
        this.mDelegate = delegate;
        this.actionId = actionId;
    }

    @Override
    public void onClick(View widget) {
        Bundle arguments = new Bundle();
        arguments.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", spanId);
        mDelegate.node.performAction(actionId, arguments);
    }
}
