/*
 * Drives EmailVerifyFragment's countdown from the loop handler. Each tick rewrites the
 * seconds-left text from the loop count. When the loop ends and the code field is empty, it
 * reveals the not-received-code link.
 */
package email.verify;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import app.loop.HandlerLoopListener;

public class EmailVerifyLoopCallback implements HandlerLoopListener {
    public final EmailVerifyFragment fragment;

    public EmailVerifyLoopCallback(EmailVerifyFragment emailVerifyFragment) {
        fragment = emailVerifyFragment;
    }

    @Override
    public boolean handlerLoop(int loopCount) {
        fragment.updateCountdownText(loopCount);
        return false;
    }

    @Override
    public void handlerLoopEnd() {
        Editable editText = fragment.mViewBinding.emailInput.getText();
        if (editText == null || !TextUtils.isEmpty(editText.toString())) return;

        fragment.mViewBinding.notReceivedCodeText.setVisibility(View.VISIBLE);
    }
}
