/*
 * Checks a one-time code sent to the stored user email. Pressing resend builds an encrypted
 * request and submits it on EmailViewModel's connection. The view model's dialogEvent then
 * delivers either a failure, shown as a toast or a network-error dialog, or a code, which is saved
 * with its send time and starts a 59-tick countdown. initCreate restores a saved code if it is
 * under five minutes old. The next button accepts input only when it matches the code within that
 * window, then opens the calculator and finishes the host. initCreate sets email and
 * countDownView, which the observer and click handlers read, and a main-thread handler runs the
 * delayed hide actions.
 */
package email.verify;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.build.BuildType;
import app.common.SpanUtils;
import app.detail.GalleryUtils;
import app.dialog.DialogClickListener;
import app.global.MainApplication;
import app.helper.AppHelper;
import app.promo.PromoInfo;
import app.recents.BarHeightUtils;
import app.recents.KeyboardUtils;
import app.report.AppReporter;
import res.ResourceUtils;
import app.security.PermissionManager;
import crypto.CipherUtils;
import callback.ConnectionCallback;
import email.request.EmailRequestTask;
import hider.toast.ToastUtils;
import locale.LocaleHelper;
import net.ixrino.NetworkUtils;
import ui.fragment.BaseFragment;
import ui.listener.DebouncedClickListener;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.component.dialog.AppCommonDialog;
import com.lorvizo.bases.utils.handler.LoopLifecycleHandler;
import com.lorvizo.bases.widge.countdown.CountDownTextView;
import com.lorvizo.business.calculator.databinding.CalFragmentEmailVerifyBinding;
import com.lorvizo.calculator.email.vm.EmailHttpConnection;
import com.lorvizo.calculator.email.vm.EmailViewModel;

import java.net.URLEncoder;
import java.util.HashMap;

import org.json.JSONObject;

public class EmailVerifyFragment extends BaseFragment<CalFragmentEmailVerifyBinding> {
    /**
     * Stored user email, read in initCreate; it is sent in the code request and highlighted in the
     * title.
     */
    public String email;
    /**
     * The resend button, which also shows the countdown. It stays null if initCreate returned
     * early on an empty email, and the event observer and the resend click both check for that.
     */
    public CountDownTextView countDownView;
    /**
     * Expected code. It is null or empty until a code arrives or initCreate restores a saved one
     * that is under five minutes old.
     */
    public String verifyCode;
    /**
     * Set from PermissionManager's isSamsung. When true, closing the keyboard shows the status bar
     * again.
     */
    public boolean keyboardAdjusted;
    /**
     * 20dp in pixels, the gap kept above the keyboard when the keyboard listener scrolls.
     */
    public int baseMargin;
    /**
     * Runs the delayed actions on the main thread: MSG_DIALOG closes the network-error dialog and
     * MSG_HIDE_SEND hides the error text. onDestroy removes all queued messages.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_DIALOG) {
                toggleNetworkErrorDialog(false);
            }else if (msg.what == MSG_HIDE_SEND){
                setResendButtonVisible(false);}}};
    /**
     * Uptime in milliseconds when the current code arrived. It is compared with uptimeMillis for
     * the five-minute window.
     */
    public long sendTime;private static final int MSG_HIDE_SEND = 0x401;
    private static final int MSG_DIALOG = 0x400;
    public EmailViewModel viewModel;
    /**
     * Builds the EmailViewModel on first call, scoped to mContext with a NewInstanceFactory, and
     * returns that same instance on every later call.
     */
    public final EmailViewModel getViewModel() {
        if (viewModel == null)
            viewModel = new ViewModelProvider(mContext, new ViewModelProvider.NewInstanceFactory()).get(EmailViewModel.class);
        return viewModel;
    }
    /**
     * Picks the argument passed to openCalculator after a correct code: 35 when true, 32
     * otherwise.
     */
    public boolean fromResetPassword;
    /**
     * The network-error dialog currently shown, or null. It is kept so that a second failure
     * doesn't stack another dialog.
     */
    public AppCommonDialog dialog;
    /**
     * true shows the network-error dialog unless one is already showing; false dismisses it and
     * clears the field. Either way a pending MSG_DIALOG is dropped first, so a queued close can't
     * hide a dialog that was just opened.
     */
    public final void toggleNetworkErrorDialog(boolean status) {
        if (handler.hasMessages(MSG_DIALOG))
            handler.removeMessages(MSG_DIALOG);
        if(status) {
            if (dialog == null || !dialog.isShowing()) {
                DialogClickListener clickListener = new DialogClickListener() {
                    @Override
                    public void dialogClick(View view, int which, boolean isConfirm) {
                        // Confirm opens the wireless settings screen. If that launch throws, the
                        // exception is printed rather than crashing the app.
                        if(isConfirm) {
                            try {
                                mContext.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                };
                if (!(mContext instanceof Activity)) {
                    throw new IllegalArgumentException("Context must be Activity!");
                }
                AppCommonDialog.DialogParams builder = new AppCommonDialog.DialogParams();
                builder.context = mContext;
                builder.title = ResourceUtils.getString(R.string.msg_connection_error);
                builder.message = ResourceUtils.getString(R.string.msg_network_unavailable);
                builder.imageRes = R.drawable.base_ic_net_error;
                builder.clickListener = clickListener;
                builder.confirmText = ResourceUtils.getString(2131755273);
                builder.cancelText = ResourceUtils.getString(R.string.cancel);
                // Either button closes the dialog; a touch outside it does not.
                builder.dismissOnClick = true;
                builder.cancelOnTouchOutside = false;
                if (TextUtils.isEmpty(builder.title)) {
                    throw new IllegalArgumentException("Dialog title is empty!");
                }
                dialog = new AppCommonDialog(builder.context, builder);
                dialog.show();
            }
        }else {
            if(dialog != null && dialog.isShowing())
                dialog.dismiss();
            dialog = null;
        }
    }
    /**
     * Shows the seconds left as 59 minus the loop count. For example, count 10 gives "49s".
     */
    public final void updateCountdownText(int currentTimes) {
        countDownView.setText(TextUtils.concat(String.valueOf(59 - currentTimes), "s"));
    }
    /**
     * Shows or hides errorText, whatever the method name says. The old MSG_HIDE_SEND is removed
     * first, so each call to show restarts a 2-second timer that hides the text again.
     */
    public final void setResendButtonVisible(boolean visible){
        handler.removeMessages(MSG_HIDE_SEND);
        mViewBinding.errorText.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        if(visible){
            handler.sendEmptyMessageDelayed(MSG_HIDE_SEND, 2000);
        }
    }

    @Override
    public void initCreate(Bundle savedInstanceState) {
        email = AppHelper.getStringOrDefault("userEmail", "");
        // Without a stored email nothing below runs, so countDownView stays null.
        if(TextUtils.isEmpty(email))
            return;
        BarHeightUtils.adaptStatusBarHeight(mViewBinding.rootView);
        baseMargin = ResourceUtils.getDimenPixel(mContext, R.dimen.dp_20);
        try {
            String code = AppHelper.getStringOrDefault("emailCode", "");
            if(!TextUtils.isEmpty(code)){
                // The saved value has the form code=uptime, as the dialogEvent observer writes it.
                // A malformed value throws into the catch, which clears verifyCode.
                String[] split = code.split("=");
                sendTime = Long.parseLong(split[1]);
                // Uptime starts again at a reboot, so a code sent before one reads as negative age.
                long age = SystemClock.uptimeMillis() - sendTime;
                // Only a code under 300000 ms (5 minutes) old is restored. For example, a code
                // sent at uptime 1000000 and read at 1200000 has age 200000, so it is kept.
                if(age >= 0 && age < 5* 60 *1000L){
                    verifyCode = split[0];
                }}
        }catch (Exception e){
            e.printStackTrace();
            verifyCode = null;
        }
        String msg = ResourceUtils.getFormattedString(R.string.email_msg_email_verify_notice_2, email);
        mViewBinding.titleText.setText(SpanUtils.highlightText(
                msg, email, ResourceUtils.getColor(R.color.c006AFF)));
        mViewBinding.notReceivedCodeText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        keyboardAdjusted = PermissionManager.getInstance().isSamsung();
        countDownView = mViewBinding.resendButton;
        countDownView.setEndText(R.string.resend);
        countDownView.setLoopingTextColor(R.color.white);
        // 59 ticks, matching the 59 used by updateCountdownText and by the initial "59s" text.
        countDownView.setTimes(59);
        countDownView.setLoopCallback(new EmailVerifyLoopCallback(this));
        // Attach the countdown to the shared loop handler so a running countdown survives the fragment
        if (countDownView.loopHandler == null) {
            AppReporter reporter = AppReporter.getInstance();
            int loopTimes = countDownView.times;
            int loopInterval = countDownView.delayMillis;
            // AppReporter keeps a single LoopLifecycleHandler. If one already exists, only its
            // callback is pointed at this new view, so its loop count carries over instead of
            // restarting.
            LoopLifecycleHandler existingHandler = reporter.loopHandler;
            if (existingHandler == null) {
                reporter.loopHandler = LoopLifecycleHandler.create(loopTimes, loopInterval, countDownView);
            } else {
                existingHandler.callback = countDownView;
            }
            countDownView.loopHandler = reporter.loopHandler;
        }
        int currentTimes;
        // If the shared loop is still running, the display resumes from its current count.
        // Otherwise currentTimes is -1 and the view keeps its own text.
        if (countDownView.loopHandler.isLooping()) {
            // state 2 marks the countdown as looping
            countDownView.state = 2;
            currentTimes = countDownView.loopHandler.loopCount;
        } else {
            currentTimes = -1;
        }
        // A count of 0 is also skipped, so the text is only rewritten once at least one tick has
        // passed.
        if (currentTimes > 0) {
            updateCountdownText(currentTimes);
        }
    }

    @Override
    public void initEvent() {
        // dialogEvent carries the result of a send. The name "codeSendFail" means failure; any
        // other name makes link the new code.
        getViewModel().dialogEvent.observe(this, new Observer<PromoInfo>() {
            @Override
            public void onChanged(PromoInfo promoInfo) {
                if (countDownView == null) return;
                hiddenLoadingDialog();
                // A failure with "1010" in imageUrl shows the description as a toast. Any other
                // failure, including the offline case posted by the resend click with imageUrl
                // unset, opens the network-error dialog.
                if("codeSendFail".equals(promoInfo.name)){
                    if("1010".equals(promoInfo.imageUrl))
                        ToastUtils.showToast(promoInfo.description);
                    else {
                        toggleNetworkErrorDialog(true);
                    }
                }else {
                    // The code is saved as code=uptime so that initCreate can restore it; the
                    // countdown is then reset to "59s" and started.
                    verifyCode = promoInfo.link;
                    sendTime = SystemClock.uptimeMillis();
                    AppHelper.putString("emailCode", TextUtils.concat(verifyCode, "=", String.valueOf(sendTime)).toString());
                    countDownView.setText(TextUtils.concat(String.valueOf(59), "s"));
                    countDownView.startLoop(true);
                }}});
    }

    @Override
    public void initListener() {
        mViewBinding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selfFinishHostActivity();
            }});
        mViewBinding.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the content area closes the keyboard if it is open.
                if(KeyboardUtils.isKeyboardVisible(mContext))
                    KeyboardUtils.hideSoftInput(v);
            }});
        mViewBinding.resendButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // state 2 means a countdown is still running
                if(countDownView != null && countDownView.state != 2){
                    // The dialogEvent observer hides this loading dialog when a result arrives.
                    showLoadingDialog(true);
                    EmailViewModel model = getViewModel();
                    // When offline, a failure is posted straight to dialogEvent and no request is
                    // sent.
                    if (!NetworkUtils.isNetworkConnected(MainApplication.appContext)) {
                        PromoInfo failInfo = new PromoInfo();
                        failInfo.name = "codeSendFail";
                        model.dialogEvent.setValue(failInfo);
                    } else {
                        try {
                            // The connection is created and given its ConnectionCallback only on
                            // first use, then reused for later resends.
                            if (model.httpConnection == null) {
                                (model.httpConnection = new EmailHttpConnection()).onCreate(null);
                                model.httpConnection.callback = new ConnectionCallback(model, 8);
                            }
                            HashMap params = new HashMap<>(8);
                            String lang = LocaleHelper.getLanguageTag();
                            // The email and language go into a JSON object, which is encrypted and
                            // URL-encoded as maildata; pkg and version are sent as plain params.
                            JSONObject object = new JSONObject();
                            object.put("useremail", email);
                            object.put("lang", lang);
                            params.put("pkg", MainApplication.packageName);
                            params.put("version", "1.2.1.2");
                            String encrypted = CipherUtils.encrypt(MainApplication.appContext, object.toString());
                            String mailData = "";
                            // If encryption returns null or an empty string, maildata is sent as
                            // an empty string.
                            if (encrypted != null && !encrypted.equals("")) {
                                try {
                                    mailData = URLEncoder.encode(new String(encrypted.getBytes(), "UTF-8"), "UTF-8");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            params.put("maildata", mailData);
                            // buildType is fixed to RELEASE, so neither branch below adds a debug
                            // param.
                            BuildType buildType = BuildType.RELEASE;
                            if (buildType == BuildType.DEBUG) {
                                params.put("debug", String.valueOf(1));
                            } else if (buildType == BuildType.FIREBASE_DISTRIBUTION) {
                                params.put("debug", String.valueOf(0));
                            }
                            EmailHttpConnection connection = model.httpConnection;
                            // The request runs on the connection's executor, so this click returns
                            // before any response arrives.
                            connection.executor.submit(new EmailRequestTask(connection, params, 2));
                        } catch (Exception e) {
                            e.printStackTrace();
                            PromoInfo failInfo = new PromoInfo();
                            failInfo.name = "codeSendFail";
                            model.dialogEvent.setValue(failInfo);
                        }
                    }
                }}});
        mViewBinding.notReceivedCodeText.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (!(mContext instanceof Activity)) {
                    throw new IllegalArgumentException("Context must be Activity!");
                }
                // Information dialog with the first button hidden and no click listener; its one
                // button only dismisses it.
                AppCommonDialog.DialogParams builder = new AppCommonDialog.DialogParams();
                builder.context = mContext;
                builder.title = ResourceUtils.getString(R.string.think_forgot_email);
                builder.message = ResourceUtils.getString(R.string.question_enter_the_email);
                builder.imageRes = R.drawable.base_ic_password_note;
                builder.hideFirstButton = true;
                builder.confirmText = ResourceUtils.getString(2131755273);
                builder.dismissOnClick = true;
                builder.cancelOnTouchOutside = false;
                if (TextUtils.isEmpty(builder.title)) {
                    throw new IllegalArgumentException("Dialog title is empty!");
                }
                new AppCommonDialog(builder.context, builder).show();
            }});
        mViewBinding.nextButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // If there is no code yet (none was requested, or the saved one had expired),
                // pressing next only shows the error text.
                if(TextUtils.isEmpty(verifyCode)){
                    setResendButtonVisible(true);
                }else {
                    String otp = mViewBinding.emailInput.getText().toString();
                    // The input is accepted only if the code is under 5 minutes old and matches
                    // exactly. For example, at 301000 ms after sending, even the correct code
                    // shows the error text.
                    if(SystemClock.uptimeMillis()-sendTime < 5*60*1000 && verifyCode.equals(otp)) {
                        if(KeyboardUtils.isKeyboardVisible(mContext))
                            KeyboardUtils.hideSoftInput(mViewBinding.emailInput);
                        // The saved code is cleared so it can't be used again, and the shared
                        // countdown loop is stopped before the host finishes.
                        AppHelper.removeKey("emailCode");
                        if(fromResetPassword)
                            GalleryUtils.openCalculator(mContext, 35);
                        else
                            GalleryUtils.openCalculator(mContext, 32);
                        AppReporter.getInstance().stopLoop();
                        selfFinishHostActivity();
                    }else
                        setResendButtonVisible(true);
                }}});
        mViewBinding.emailInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                // next is enabled and fully opaque only when the input is non-empty. Any edit also
                // closes the network dialog and hides the error text.
                boolean enabled = s.length() > 0;
                mViewBinding.nextButton.setAlpha(enabled ? 1.0f : 0.4f);
                mViewBinding.nextButton.setEnabled(enabled);
                mViewBinding.nextButton.setClickable(enabled);
                toggleNetworkErrorDialog(false);
                setResendButtonVisible(false);
            }});
        KeyboardUtils.addKeyboardListener(getActivity().getWindow(), mContext,
                new KeyboardUtils.OnKeyboardHeightListener() {
            @Override
            public void onKeyboardHeightChanged(int height) {
                // Keeps next 20dp above the keyboard by setting its bottom margin to the keyboard
                // height plus 20dp.
                ViewGroup.LayoutParams lp = mViewBinding.nextButton.getLayoutParams();
                if (lp instanceof ViewGroup.MarginLayoutParams) {
                    ((ViewGroup.MarginLayoutParams) lp).bottomMargin = height +
                            ResourceUtils.getDimenPixel(mContext, R.dimen.dp_20);
                    mViewBinding.nextButton.setLayoutParams(lp);
                }
                if (height > 0) {
                    // visibleHeight is the space left between the scroll content and next; the
                    // content scrolls up by however much the keyboard exceeds that space less
                    // baseMargin. For example, height 800, visibleHeight 600 and baseMargin 50
                    // give offset 800-(600-50)=250, so it scrolls 250px.
                    int visibleHeight = mViewBinding.contentLayout.getHeight() -
                            mViewBinding.scrollContainer.getBottom() - mViewBinding.nextButton.getHeight();
                    int offset = height - (visibleHeight - baseMargin);
                    if (offset > 0) {
                        mViewBinding.scrollContainer.scrollBy(0, offset);
                    }
                } else {
                    // When the keyboard closes, the content scrolls back to the top, and if
                    // keyboardAdjusted is set the status bar is shown again.
                    mViewBinding.scrollContainer.scrollTo(0, 0);
                    if(keyboardAdjusted)
                        BarHeightUtils.setStatusBarHidden(mContext, false);
                }}});
    }

    @Override
    public void onDestroy() {
        // Drops any queued MSG_DIALOG and MSG_HIDE_SEND so they can't touch views after the
        // fragment is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
