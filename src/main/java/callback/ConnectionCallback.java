package callback;

import android.text.TextUtils;

import com.lorvizo.calculator.email.vm.EmailHttpConnection;
import com.lorvizo.calculator.email.vm.EmailViewModel;

import org.json.JSONObject;

import app.promo.PromoInfo;

/**
 * Turns the mail service's answer into the email screen's dialog event (EmailVerifyFragment
 * observes EmailViewModel.dialogEvent): the sent code as the event's link, or "codeSendFail" with
 * the service's error code and message. The answer is JSON: "code" 0 for sent (any other value is
 * the error code, 1010 one the user is told about), "msg" the message and "data" the code sent.
 */
public final class ConnectionCallback implements EmailHttpConnection.Callback {
    /** Which screen's request this answers; EmailVerifyFragment's reset-code mail is 8. */
    public final int kind;
    public final EmailViewModel model;

    public ConnectionCallback(EmailViewModel model, int kind) {
        this.kind = kind;
        this.model = model;
    }

    @Override
    public void onResult(boolean success, String text, String payload) {
        PromoInfo info = new PromoInfo();
        info.name = "codeSendFail";
        if (success) {
            try {
                JSONObject answer = new JSONObject(text);
                int code = answer.optInt("code", -1);
                String sentCode = answer.optString("data", "");
                if (code == 0 && !TextUtils.isEmpty(sentCode)) {
                    info.name = "codeSent";
                    info.link = sentCode;
                } else {
                    info.imageUrl = String.valueOf(code);
                    info.description = answer.optString("msg", "");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        model.dialogEvent.setValue(info);
    }
}
