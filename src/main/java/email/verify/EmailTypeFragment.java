/*
 * initCreate fills the field with the stored "userEmail" when there is one. Both the title bar's
 * back button and the view model's back event lead to showAskMailDialog while no email is stored;
 * otherwise back closes the host activity. Every edit hides the error and refreshes the buttons.
 * The next button checks the trimmed text against Patterns.EMAIL_ADDRESS and then shows either the
 * error line or the confirm dialog. Both dialogs share the single dialog field, and each show
 * first dismisses the one already open.
 */
package email.verify;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.helper.AppHelper;
import res.ResourceUtils;
import ui.fragment.BaseFragment;
import ui.listener.DebouncedClickListener;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.component.dialog.AppCommonDialog;
import com.lorvizo.business.calculator.databinding.CalFragmentEmailSetBinding;
import com.lorvizo.calculator.email.vm.EmailViewModel;

/**
 * The "set a recovery email" page of EmailConfigActivity (type EMAIL_SET): the user types an
 * email, confirms it in a dialog (ResetPasswordConfirmClickListener stores it as "userEmail" and
 * shows the reset-password notice), or, leaving without one, is asked once more
 * (AskMailDialogClickListener).
 */
public class EmailTypeFragment extends BaseFragment<CalFragmentEmailSetBinding> {
    /** The email type the page was opened with (EmailViewModel.EMAIL_SET). */
    public int bindType;
    /**
     * The dialog now on screen; each show method dismisses it first, so two dialogs never stack.
     */
    public AppCommonDialog dialog;

    @Override
    public void initCreate(Bundle savedInstanceState) {
        // With no stored email this is null, and the field stays empty.
        String savedEmail = AppHelper.getString("userEmail", null);
        if (!TextUtils.isEmpty(savedEmail)) {
            mViewBinding.selectedEmailText.setText(savedEmail);
            // The stored address also appears in selectedEmailText as the one already set.
            mViewBinding.emailInput.setText(savedEmail);
        }
        mViewBinding.errorText.setVisibility(View.GONE);
        // Sets the clear and next buttons to match the prefilled or empty text.
        updateInputState();
    }

    @Override
    public void initEvent() {
        // EmailConfigActivity posts "activityBack" when back is pressed before an email is set.
        new ViewModelProvider(mContext, new ViewModelProvider.NewInstanceFactory()).get(EmailViewModel.class)
                .backEvent.observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String event) {
                        // The event's value is not read; any back event while the page is observed
                        // opens the dialog.
                        showAskMailDialog();
                    }
                });
    }

    @Override
    public void initListener() {
        mViewBinding.titleBar.setLeftBack(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Checks the stored value, not the typed text, so an address typed but never
                // confirmed still counts as none.
                if (TextUtils.isEmpty(AppHelper.getString("userEmail", null))) {
                    showAskMailDialog();
                } else {
                    selfFinishHostActivity();
                }
            }
        });
        mViewBinding.emailInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit hides an earlier invalid-address message.
                mViewBinding.errorText.setVisibility(View.GONE);
                updateInputState();
            }
        });
        mViewBinding.clearButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                mViewBinding.emailInput.setText("");
            }
        });
        mViewBinding.nextButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                String email = getInputEmail();
                if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    mViewBinding.errorText.setText(R.string.email_set_invalid);
                    mViewBinding.errorText.setVisibility(View.VISIBLE);
                    return;
                }
                // Nothing is saved at this step; the address goes on unchanged as the dialog
                // message and as the listener's argument.
                showConfirmDialog(email);
            }
        });
    }

    public final String getInputEmail() {
        CharSequence text = mViewBinding.emailInput.getText();
        // A null text becomes "", so callers never receive null.
        return text == null ? "" : text.toString().trim();
    }

    /** The clear button shows and the next button works only while something is typed. */
    public final void updateInputState() {
        // Because the text is trimmed, input made only of spaces counts as empty, which hides
        // clear and disables next.
        boolean hasInput = !TextUtils.isEmpty(getInputEmail());
        mViewBinding.clearButton.setVisibility(hasInput ? View.VISIBLE : View.GONE);
        mViewBinding.nextButton.setEnabled(hasInput);
    }

    public final void dismissDialog() {
        // Dismisses only a dialog that is still showing; one already closed is left alone.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public final void showConfirmDialog(String email) {
        dismissDialog();
        AppCommonDialog.DialogParams params = new AppCommonDialog.DialogParams();
        params.context = mContext;
        params.title = ResourceUtils.getString(R.string.email_set_confirm_title);
        params.message = email;
        params.imageRes = R.drawable.base_ic_password_note;
        params.confirmText = ResourceUtils.getString(R.string.email_set_confirm);
        params.cancelText = ResourceUtils.getString(R.string.cancel);
        // The listener keeps this fragment and the email it confirms.
        params.clickListener = new ResetPasswordConfirmClickListener(this, email);
        dialog = new AppCommonDialog(mContext, params);
        dialog.show();
    }

    public final void showAskMailDialog() {
        dismissDialog();
        AppCommonDialog.DialogParams params = new AppCommonDialog.DialogParams();
        params.context = mContext;
        params.title = ResourceUtils.getString(R.string.email_set_ask_title);
        params.message = ResourceUtils.getString(R.string.email_set_ask_message);
        params.imageRes = R.drawable.base_ic_password_note;
        // The confirm button means stay and the cancel button means leave;
        // AskMailDialogClickListener decides what each one does.
        params.confirmText = ResourceUtils.getString(R.string.email_set_ask_stay);
        params.cancelText = ResourceUtils.getString(R.string.email_set_ask_leave);
        params.clickListener = new AskMailDialogClickListener(this);
        dialog = new AppCommonDialog(mContext, params);
        dialog.show();
    }
}
