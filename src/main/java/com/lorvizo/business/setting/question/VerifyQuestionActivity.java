/*
 * A screen that asks the stored security question and checks the typed answer. initCreate reads
 * the question and the stored answer, closes the screen when either is empty, then shows the
 * localized question and caps input at 30 characters. initListener wires the text watcher, one
 * debounced click listener for the three buttons, and a keyboard-height listener that keeps the
 * confirm button visible. A matching answer opens the calculator screen and finishes this one; a
 * wrong one shows the error label until the text changes again.
 */
package com.lorvizo.business.setting.question;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;

import app.base.activity.BaseActivity;
import app.hider.HiderConfig;
import app.widget.LengthLimitFilter;
import app.detail.GalleryUtils;
import app.recents.KeyboardUtils;
import app.helper.AppHelper;
import res.ResourceUtils;
import app.common.StringUtils;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.business.setting.databinding.SettingActivityVerifyQuestionBinding;

import ui.listener.DebouncedClickListener;

public class VerifyQuestionActivity extends BaseActivity<SettingActivityVerifyQuestionBinding> {

    /**
     * Read once in initCreate and compared with equals in handleAnswer.
     */
    private String mAnswer;
    /**
     * Cached pixel size of dp_60, used as spare room in the scroll calculation in
     * adaptiveBottomBtn.
     */
    private int dp60;

    /**
     * Launches with no extras; the screen reads everything it needs from stored configuration.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, VerifyQuestionActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initCreate(Bundle savedInstanceState) {
        String question = HiderConfig.getSecurityQuestion();
        mAnswer = AppHelper.getStringOrDefault("sQuestionAnswer", "");
        dp60 = ResourceUtils.getDimensionPixelSize(this, R.dimen.dp_60);
        // Without both a question and an answer there is nothing to verify, so the screen closes,
        // and the return keeps the views from being filled.
        if (TextUtils.isEmpty(question) || TextUtils.isEmpty(mAnswer)) {
            finish();
            return;
        }
        question = HiderConfig.localizeQuestion(question);

        mViewBinding.question.setText(question);
        // Focus is requested in a posted runnable, so it happens after initCreate returns rather
        // than during it.
        mViewBinding.answerInput.post(() -> mViewBinding.answerInput.requestFocus());
        GalleryUtils.logAction("forget_password", "verifyqst_show");
        // The limit 30 appears both in the filter and in the formatted message, so changing one
        // means changing the other.
        mViewBinding.answerInput.setFilters(new InputFilter[]{new LengthLimitFilter(30,
                ResourceUtils.getString(R.string.question_answer_input_max_length, 30))});
    }

    @Override
    public void initListener() {
        mViewBinding.answerInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // INVISIBLE keeps the clear button's space in the layout, and confirm is enabled
                // only while there is some text.
                mViewBinding.answerClear.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
                mViewBinding.confirm.setEnabledState(s.length() > 0);
                // Any edit hides the error label, so a wrong-answer message lasts only until the
                // user types again.
                handleAnswerError(false);
            }
        });
        // All three buttons share one debounced listener that dispatches on the view id.
        mViewBinding.back.setOnClickListener(mFilterClickListener);
        mViewBinding.confirm.setOnClickListener(mFilterClickListener);
        mViewBinding.answerClear.setOnClickListener(mFilterClickListener);

        // Every keyboard height change goes to adaptiveBottomBtn.
        KeyboardUtils.addKeyboardListener(getWindow(), this, new KeyboardUtils.OnKeyboardHeightListener() {
            @Override
            public void onKeyboardHeightChanged(int height) {
                adaptiveBottomBtn(height);
            }
        });
    }

    /**
     * The confirm button's bottom margin becomes dp_20 plus the keyboard height, lifting it above
     * the keyboard; the margin is applied only when the button's params support margins.
     */
    private void adaptiveBottomBtn(int bottom) {
        ViewGroup.LayoutParams layoutParams = mViewBinding.confirm.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            marginLayoutParams.bottomMargin = ResourceUtils.getDimensionPixelSize(thisActivity(), R.dimen.dp_20) + bottom;
            mViewBinding.confirm.setLayoutParams(marginLayoutParams);
        }

        // Scroll the content so the confirm button stays above the keyboard.
        if (bottom > 0) {
            // Example: keyboard 800, content height 2000, scroll container bottom 1400, confirm
            // height 150, dp60 180 gives free space 2000-1400-150-180 = 270, so needScrollBy =
            // 800-270 = 530; if the free space already covers the keyboard the result is not
            // positive and nothing scrolls.
            int needScrollBy = bottom - (mViewBinding.contentLayout.getHeight() - mViewBinding.scrollContainer.getBottom() - mViewBinding.confirm.getHeight() - dp60);
            if (needScrollBy > 0) {
                mViewBinding.scrollContainer.scrollBy(0, needScrollBy);
            }
        } else {
            // scrollBy is relative, so repeated positive heights add up; only a height of zero or
            // less returns the content to the top.
            mViewBinding.scrollContainer.scrollTo(0, 0);
        }
    }

    private void handleAnswer() {
        String answer = StringUtils.getTextString(mViewBinding.answerInput);
        // The typed text must equal the stored answer exactly as String.equals compares them.
        if (answer.equals(mAnswer)) {
            // A match opens the calculator screen with the argument 36 and closes this screen.
            GalleryUtils.openCalculator(this, 36);
            finish();
        } else {
            handleAnswerError(true);
        }
    }

    /**
     * The flag chooses between VISIBLE and INVISIBLE, so the hidden label keeps its space.
     */
    private void handleAnswerError(boolean visibility) {
        mViewBinding.answerError.setVisibility(visibility ? View.VISIBLE : View.INVISIBLE);
    }

    private final DebouncedClickListener mFilterClickListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View v) {
            if (v.getId() == R.id.vq_back) {
                GalleryUtils.logAction("forget_password", "verifyqst_show_back");
                finish();
            } else if (v.getId() == R.id.vq_confirm) {
                handleAnswer();
                // This log runs after handleAnswer, even when handleAnswer has already called
                // finish.
                GalleryUtils.logAction("forget_password", "verifyqst_show_confirm");
            } else if (v.getId() == R.id.vq_answer_clear) {
                // Clearing the text fires afterTextChanged, which hides the clear button, disables
                // confirm and hides the error.
                mViewBinding.answerInput.setText("");
            }
        }
    };
}
