/*
 * Screen for setting the security question and answer, reached from settings (from value 10, via
 * start) or from the guide flow (any other "setQuestionFrom" value, including the default 0). The
 * question is either a fixed popup choice shown read-only or free text when the custom entry is
 * picked. Confirm is enabled only while both fields hold text, and saveQuestion stores the pair.
 * In the guide flow the page loads a native banner, and skip first tries a reward ad whose
 * PendingPageAdListener delays realGoNextPage until the ad closes. The shared
 * AdManager.Holder.INSTANCE.loading flag marks a skip in progress, so a recreated activity can
 * finish that navigation.
 */
package com.lorvizo.business.setting.question;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import app.ads2.BaseAd;
import app.ads4.AdListener;
import app.ads3.AdManager;
import nativead.NativeBannerAd;
import app.base.activity.BaseActivity;
import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.utils.task.SmartAsyncTask;
import com.lorvizo.business.setting.databinding.SettingActivityQuestionBinding;
import com.lorvizo.business.setting.question.popup.QuestionPopupWindow;

import app.common.StringUtils;
import app.hider.HiderConfig;
import app.detail.GalleryUtils;
import ads2.FullAdManager;
import app.helper.AppHelper;
import app.input.ClearTextClickListener;
import app.input.InputFieldHelper;
import ui.listener.DebouncedClickListener;
import ui.listener.ItemClickListener;
import locale.LocaleHelper;
import app.router.Router;
import popup.ListItem;
import app.pelratro.PelraTroHelper;
import res.ResourceUtils;
import app.router.RouteRequest;
import app.recents.BarHeightUtils;
import app.recents.KeyboardUtils;
import app.security.PermissionManager;
import app.global.AppStateManager;
import hider.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 *@Description 设置隐私问题界面
 */
public class QuestionActivity extends BaseActivity<SettingActivityQuestionBinding> implements AdListener<BaseAd> {

    /**
     * Action codes for goNextPage and realGoNextPage: 2 means skip (reward ad first, page 1025);
     * any other value is confirm (page 1024).
     */
    private static final int JUMP_CONFIRM_ACTION = 1;
    private static final int JUMP_SKIP_ACTION = 2;
    /**
     * Popup entries in display order. initData builds one ListItem per id and marks only the last
     * as custom; saveQuestion compares ListItem.iconRes against these same ids.
     */
    private final int[] mQuestions = {2131755691, 2131755692, 2131755690, 2131755155};
    private boolean mIsReCreate;
    /**
     * Set by onAdClick and consumed by the next onResume, which restores the overlay and keyboard
     * focus after the user comes back from the ad.
     */
    private boolean mClickAd = false;
    /**
     * Read once in initViewState; when true, adaptiveBottomAdContainer sets up the bars again
     * after the keyboard closes.
     */
    private boolean mIsSamsung;
    /**
     * Taken from the "setQuestionFrom" extra in onCreate. 10 means settings, everything else means
     * guide, and 11 additionally enables the guide_new log events.
     */
    private int mFrom;
    /**
     * Null until the user picks from the popup; while null, saveQuestion falls back to the
     * previously stored question.
     */
    private ListItem mCurrentSelectedBean;
    private List<ListItem> mPopItemBeans;
    /**
     * Previously stored question and answer, read in initViewState; both must be non-empty to be
     * shown or reused.
     */
    private String mPreQuestion;
    private String mPreAnswer;
    /**
     * Inflated on first show from the guide binding and reused afterwards.
     */
    private QuestionFloatGuideComponent mFloatGuideView;
    /**
     * Created lazily on the first changeQuestionInputState call, unlike the answer helper, which
     * initViewState binds.
     */
    private InputFieldHelper mQuestionInputHelper;
    private final InputFieldHelper mAnswerInputHelper = new InputFieldHelper();

    public static void start(Context context) {
        // Value 10 makes isFromGuide false, so this entry has no ads, no skip button and a working
        // back button.
        Intent intent = new Intent(context, QuestionActivity.class);
        intent.putExtra("setQuestionFrom", 10);
        context.startActivity(intent);
    }

    /**
     * Outside the guide, the bottom container is hidden and the method returns before the top
     * layout is touched. VIP guide users also lose the container but still get the 68dp top bar
     * and the zero scroll margin below.
     */
    private void changeAdViewState() {
        if (!isFromGuide()) {
            mViewBinding.qBottomContainer.setVisibility(View.GONE);
            return;
        } else if (AdManager.isVipUser(this)) {
            mViewBinding.qBottomContainer.setVisibility(View.GONE);
        } else {
            //是否是测试渠道
            boolean isTest = AdManager.isTestChannel(this);
            // The test channel gets a 72dp progress view with the small animation. Otherwise only
            // RTL swaps the animation, and LTR keeps the layout default.
            boolean isRTL = LocaleHelper.isRightToLeft();
            if (isTest) {
                ViewGroup.LayoutParams params = mViewBinding.progress.getLayoutParams();
                params.height = ResourceUtils.getDimenPx(this, R.dimen.dp_72);
                mViewBinding.progress.setLayoutParams(params);
                if (isRTL) {
                    mViewBinding.progress.setAnimation("ad_loading_question_small_round_rl.json");
                } else {
                    mViewBinding.progress.setAnimation("ad_loading_question_small_round.json");
                }
            } else {
                if (isRTL) {
                    mViewBinding.progress.setAnimation("ad_loading_question_round_rl.json");
                }
            }
        }

        // Reached only in the guide flow: the top bar is set to 68dp and the scroll container's
        // top margin is removed.
        ViewGroup.LayoutParams layoutParams = mViewBinding.qTop.getLayoutParams();
        layoutParams.height = ResourceUtils.getDimenPx(this, R.dimen.dp_68);
        mViewBinding.qTop.setLayoutParams(layoutParams);
        ViewGroup.LayoutParams scrollParams = mViewBinding.scrollContainer.getLayoutParams();
        if (scrollParams instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) scrollParams).topMargin = 0;
            mViewBinding.scrollContainer.setLayoutParams(scrollParams);
        }
    }

    //isInput：是否可输入，defaultText 输入框的内容
    private void changeQuestionInputState(boolean isInput, String defaultText) {
        // Built and wired once; later calls skip this block and only reset the field state below.
        if (mQuestionInputHelper == null) {
            mQuestionInputHelper = new InputFieldHelper();
            mQuestionInputHelper.bind(1,
                    mViewBinding.qAddQuestionInput,
                    mViewBinding.qAddQuestionInputStroke,
                    mViewBinding.qSelectedQuestionIcon, null);
            //定义input变化监听回调
            mQuestionInputHelper.listener = new InputFieldHelper.InputChangeListener() {
                @Override
                public void onInputChanged() {
                    changeTopConfirmState();
                }
            };
            mQuestionInputHelper.placeholderIcon = mViewBinding.qSelectedQuestionClickSmall;
            mQuestionInputHelper.confirmIcon = mViewBinding.pQuestionClear;
            if (mQuestionInputHelper.confirmIcon != null)
                mQuestionInputHelper.confirmIcon.setOnClickListener(new ClearTextClickListener(mQuestionInputHelper));
            // The answer field, which is emptied on every question change below.
            mQuestionInputHelper.secondInput = mViewBinding.qAnswerInput;
        }

        if (mQuestionInputHelper.inputEdit != null && mQuestionInputHelper.hintView != null) {
            //切换问题时清空答案输入框
            if (mQuestionInputHelper.secondInput != null) {
                mQuestionInputHelper.secondInput.setText("");
                // The answer is editable only when a question text is given. For the custom entry
                // defaultText is "", so the answer starts disabled; onResume checks this to choose
                // where focus goes.
                mQuestionInputHelper.secondInput.setEnabled(!TextUtils.isEmpty(defaultText));
            }

            mQuestionInputHelper.setTextWatcherEnabled(isInput);
            mQuestionInputHelper.inputEdit.setEnabled(isInput);

            mQuestionInputHelper.inputEdit.setText(defaultText);

            mQuestionInputHelper.hintView.setVisibility(isInput ? View.VISIBLE : View.INVISIBLE);

            //处理焦点和提示文字
            if (isInput) {
                // Editable mode: the question field gets the hint, focus and the keyboard.
                mQuestionInputHelper.inputEdit.setHint(2131755156);
                mQuestionInputHelper.inputEdit.requestFocus();
                KeyboardUtils.focusEditText(mQuestionInputHelper.inputEdit);
            } else {
                // Fixed mode: the clear icon is hidden and focus moves to the answer field, since
                // the question text is already set.
                if (mQuestionInputHelper.confirmIcon != null) {
                    mQuestionInputHelper.confirmIcon.setVisibility(View.INVISIBLE);
                }
                mQuestionInputHelper.inputEdit.clearFocus();
                mQuestionInputHelper.inputEdit.setHint("");
                if (mQuestionInputHelper.secondInput != null) {
                    mQuestionInputHelper.secondInput.requestFocus();
                    KeyboardUtils.focusEditText(mQuestionInputHelper.secondInput);
                }
            }
        }
    }

    /**
     * 根据输入而改变状态。
     */
    private void changeTopConfirmState() {
        // Enabled only when both the question and answer text are non-empty; the disabled state
        // uses the grey colour resource. Any exception is swallowed, leaving the button unchanged.
        try {
            boolean enable = !TextUtils.isEmpty(mViewBinding.qAddQuestionInput.getText().toString()) && !TextUtils.isEmpty(mViewBinding.qAnswerInput.getText().toString());
            mViewBinding.qGuideConfirm.setEnabled(enable);
            mViewBinding.qGuideConfirm.setTextColor(enable ? Color.WHITE : ResourceUtils.getColor(R.color.c8D98B1));
        } catch (Exception ignore) {
        }
    }

    private boolean isFromGuide() {
        // Only 10 counts as settings, so a missing extra (0) is treated as the guide flow.
        return mFrom != 10;
    }

    /**
     * Only the guide flow requests the native banner under the key "GuideQuestionNativeBannerAd",
     * with this activity as the listener. onAdLoadSuccess and onAdLoadFail then drive the progress
     * view, and onDestroy clears the same key.
     */
    private void checkLoadAd() {
        //向导中心源流程
        if (isFromGuide()) {
            AdManager.Holder.INSTANCE.loadNativeAd(this, true, true, "GuideQuestionNativeBannerAd", this);
        }
    }

    final void goNextPage(int from) {
        // Decides the second showRewardAd argument (20 when the loading full ad can show,
        // otherwise 10). It is also reused as showLoading when the reward ad cannot be shown.
        boolean fromShowLoading = isEnableLoadingFullAd();
        if (JUMP_SKIP_ACTION == from) {
            //点击跳过
            PendingPageAdListener adListener = new PendingPageAdListener();
            adListener.targetPage = from;
            boolean showFullSuc = AdManager.Holder.INSTANCE.showRewardAd(this, 12, fromShowLoading ? 20 : 10, adListener);
            if (!showFullSuc) {
                realGoNextPage(from, fromShowLoading);
            }
        } else {
            //点击确定
            realGoNextPage(from, true);
        }
    }

    //广告关闭后再跳转下一页
    public class PendingPageAdListener implements AdListener {
        /**
         * Action replayed when the ad closes; goNextPage sets it to 2.
         */
        public int targetPage;

        @Override
        public boolean onAdLoadSuccess(Object ad) {
            return false;
        }

        @Override
        public void onAdShow() {
            // Hides the form while the ad is on screen; the activity finishes on close, so it is
            // never made visible again.
            mViewBinding.root.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onAdDisable() {
        }

        @Override
        public void onAdClick() {

        }

        @Override
        public void onAdClick(BaseAd ad) {
        }

        @Override
        public void onAdClose() {
            // Navigation is posted through SmartAsyncTask instead of running inside the close
            // callback. showLoading is re-evaluated at that moment rather than reusing the value
            // from the click.
            SmartAsyncTask.create().post(new Runnable() {
                @Override
                public void run() {
                    QuestionActivity activity = getQuestionActivity();
                    activity.realGoNextPage(targetPage, activity.isEnableLoadingFullAd());
                }
            });
        }

        final QuestionActivity getQuestionActivity() {
            return QuestionActivity.this;
        }
        @Override
        public void onAdLoadFail() {
        }

        @Override
        public void onAdShow(BaseAd ad) {
        }

        @Override
        public void onAdStartLoad() {
        }
    }

    private boolean isEnableLoadingFullAd() {
        // True only for non-VIP users whose full ad manager reports it can show with these
        // arguments; callers use it to route navigation through the loading page.
        boolean ablePaused = AdManager.Holder.INSTANCE.getFullAdManager().canShow(this, 20, false);
        return !AdManager.isVipUser(this) && ablePaused;
    }

    //showLoading 为 true 时经由加载页跳转
    private void realGoNextPage(int from, boolean showLoading) {
        // Example: skip with showLoading false calls GalleryUtils.startNextPage(this, 1025).
        // Confirm builds the "guideLoading" route with guideLoadingP = 1024. The activity finishes
        // in both branches.
        int page;
        if (JUMP_SKIP_ACTION == from) {
            page = 1025;
        } else {
            page = 1024;
        }
        if (!showLoading) {
            GalleryUtils.startNextPage(this, page);
        } else {
            RouteRequest request = Router.build("guideLoading");
            request.arguments.putInt("guideLoadingP", page);
            request.navigate(this, -1);
        }
        finish();
    }

    //从自定义popupwindow里面选择问题之后，处理相关的问题显示，若是自定义的需要显示第一个输入框
    private void handlerQuestionSelected(ListItem bean) {
        // Picking a different item clears the answer here; changeQuestionInputState below clears
        // it on every call as well.
        if (bean != mCurrentSelectedBean) {
            mViewBinding.qAnswerInput.setText("");
        }
        mCurrentSelectedBean = bean;
        // A non-zero extra marks the custom entry set in initData. It opens an empty editable
        // question field and stops dropdown clicks; fixed entries show their label read-only.
        if (bean.extra != 0) {
            //选中自定义的 切换成可输入状态
            changeQuestionInputState(true, "");
            //处于编辑状态，下拉box不可点击
            mViewBinding.qSelectedQuestionClick.setClickable(false);
        } else {
            mViewBinding.qSelectedQuestionClick.setClickable(true);
            changeQuestionInputState(false, bean.label);
        }

    }

    //修改界面的初始状态（需求：如果上次设置过问题那么界面显示出来）
    private void initViewState(boolean isFromGuide) {
        // Order matters: ad layout and ad load come before the inputs are bound and pre-filled.
        mIsSamsung = PermissionManager.getInstance().isSamsung();
        changeAdViewState();
        checkLoadAd();
        mViewBinding.qSkip.setVisibility(isFromGuide ? View.VISIBLE : View.GONE);
        mViewBinding.qBack.setVisibility(!isFromGuide ? View.VISIBLE : View.GONE);
        // Clears any stale skip flag. initCreate only checks it on restore, and returns before
        // reaching this method when it is set.
        AdManager.Holder.INSTANCE.loading = false;
        mAnswerInputHelper.bind(2, mViewBinding.qAnswerInput, mViewBinding.qAnswerStroke, mViewBinding.pAnswerClear, null);
        mAnswerInputHelper.listener = new InputFieldHelper.InputChangeListener() {
            @Override
            public void onInputChanged() {
                changeTopConfirmState();
            }
        };
        mPreQuestion = HiderConfig.getSecurityQuestion();
        mPreAnswer = AppHelper.getStringOrDefault("sQuestionAnswer", "");
        // Without a complete saved pair, the question field shows the first mQuestions entry and
        // the answer stays empty. Otherwise the stored question is localized and the cursor is
        // placed after the stored answer.
        if (TextUtils.isEmpty(mPreQuestion) || TextUtils.isEmpty(mPreAnswer)) {
            mViewBinding.qAddQuestionInput.setText(2131755691);
        } else {
            String question = HiderConfig.localizeQuestion(mPreQuestion);
            mViewBinding.qAddQuestionInput.setText(question);
            mViewBinding.qAnswerInput.setText(mPreAnswer);
            mViewBinding.qAnswerInput.setSelection(mPreAnswer.length());
            mViewBinding.qAnswerInput.requestFocus();
        }

        // 视图渲染后再请求焦点
        mViewBinding.qAnswerInput.post(new Runnable() {
            @Override
            public void run() {
                mViewBinding.qAnswerInput.requestFocus();
            }
        });
    }

    /**
     * Rotates the dropdown arrow over 400 ms: 0 to 180 degrees when the popup opens (false), and
     * 180 back to 0 when it is dismissed (true).
     */
    private void runRateAnimation(boolean isDownIcon) {
        ObjectAnimator rotation;
        if (isDownIcon) {
            rotation = ObjectAnimator.ofFloat(mViewBinding.qSelectedQuestionIcon, "rotation", 180F, 0F);
        } else {
            rotation = ObjectAnimator.ofFloat(mViewBinding.qSelectedQuestionIcon, "rotation", 0F, 180F);
        }
        // 设置动画执行时间
        rotation.setDuration(400);
        // 动画开始执行
        rotation.start();
    }

    //处理保存事件并跳转
    // isGotoFirst=true说明从向导中心来
    private void saveQuestion(boolean isGotoFirst) {
        // 问题，默认为第一个问题
        String question = "HiderQuestion&1";
        //为了记录log
        String questionEvent = "set_qst_confirm1_color";

        // With nothing picked from the popup, the saved question is reused if both saved values
        // are non-empty, as on display. Otherwise
        // the default "HiderQuestion&1" is used.
        if (mCurrentSelectedBean == null) {
            if (!TextUtils.isEmpty(mPreQuestion) && !TextUtils.isEmpty(mPreAnswer)) {
                question = mPreQuestion;
            }
        } else {
            // The custom entry stores the typed question text verbatim; fixed entries map to
            // "HiderQuestion&n" keys by their id.
            if (mCurrentSelectedBean.extra != 0) {
                questionEvent = "set_qst_confirm1_custom";
                question = StringUtils.getTextString(mViewBinding.qAddQuestionInput);
            } else {
                // The first mQuestions id maps to &1, the third to &2 and the second to &3. Any
                // other id blanks both values, and the empty question then ends the save early
                // below.
                int code = mCurrentSelectedBean.iconRes;
                if (code == 2131755691) {
                    question = "HiderQuestion&1";
                } else if (code == 2131755690) {
                    question = "HiderQuestion&2";
                    questionEvent = "set_qst_confirm1_book";
                } else if (code == 2131755692) {
                    question = "HiderQuestion&3";
                    questionEvent = "set_qst_confirm1_number";
                } else {
                    questionEvent = "";
                    question = "";
                }
            }
        }
        // 答案
        String answer = StringUtils.getTextString(mViewBinding.qAnswerInput);

        // Nothing is stored, logged or navigated when either the question or the answer is empty.
        if (TextUtils.isEmpty(question)) {
            return;
        }

        if (TextUtils.isEmpty(answer)) {
            return;
        }

        // Stored under "sQuestionAnswer" and "sQuestion"; initViewState reads the answer key
        // directly and the question through HiderConfig.
        AppHelper.putString("sQuestionAnswer", answer);
        AppHelper.putString("sQuestion", question);

        ToastUtils.showToastById(2131755250);
        // The guide logs only when mFrom is 11. Settings logs the confirm event plus the
        // per-choice event chosen above.
        if (isFromGuide()) {
            if (mFrom == 11) {
                GalleryUtils.logAction("guide_new", "guide_qst_confirm_confirm");
            }
        } else {
            //来自设置中心
            GalleryUtils.logAction("qst_set", "set_qst_confirm");
            GalleryUtils.logAction("qst_set", questionEvent);
        }
        // The guide moves on through the confirm path, which goes to the loading route; settings
        // simply closes.
        if (isGotoFirst) {
            goNextPage(JUMP_CONFIRM_ACTION);
        } else {
            finish();
        }
    }

    //实现浮层
    private void showFloatGuideView(boolean isShow) {
        // Does nothing while confirm is disabled, including the hide request.
        if (!mViewBinding.qGuideConfirm.isEnabled()) {
            return;
        }
        // Shown once inflated; a tap on the overlay or the root then hides it again. Hiding only
        // sets it invisible, and the root click listener stays attached.
        if (isShow) {
            if (mFloatGuideView == null) {
                //加载布局
                mFloatGuideView = (QuestionFloatGuideComponent) mViewBinding.guide.inflate();
            }
            if (mFloatGuideView == null) {
                return;
            }
            mFloatGuideView.setVisibility(View.VISIBLE);
            mViewBinding.root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v.getVisibility() == View.VISIBLE) {
                        showFloatGuideView(false);
                    }
                }
            });
            mFloatGuideView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v.getVisibility() == View.VISIBLE) {
                        showFloatGuideView(false);
                    }
                }
            });
        } else {
            if (mFloatGuideView != null) {
                mFloatGuideView.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void initCreate(Bundle savedInstanceState) {
        mExtraInt = mFrom;
        boolean isFromGuide = isFromGuide();
        if (isFromGuide) {
            // The guide visit clears needSetQuestion immediately, before any save happens.
            AppHelper.putBoolean("needSetQuestion", false);
            PelraTroHelper.InstanceHolder.INSTANCE.register();
            if (mFrom == 11) {
                //向导中心问题页面展示
                GalleryUtils.logAction("guide_new", "guide_qst_show_confirm");
            }
            // Restore path after a skip click (loading set in the click handler). If the full ad
            // is still on screen, GuideSkipAdListener becomes its callback so closing the ad
            // continues the skip; otherwise the skip page opens now. Either way the form is never
            // set up.
            if (savedInstanceState != null && AdManager.Holder.INSTANCE.loading) {
                FullAdManager fullAdManager = AdManager.Holder.INSTANCE.getFullAdManager();
                // 全屏广告已经在展示中了
                if (fullAdManager.isShowing()) {
                    //添加回调
                    fullAdManager.adCallback = new GuideSkipAdListener(this);
                } else {
                    realGoNextPage(JUMP_SKIP_ACTION, isEnableLoadingFullAd());
                }
                return;
            }
        } else {
            //来自设置中心
            GalleryUtils.logAction("qst_set", "set_qst_show");
        }
        // Any exception from the view setup is swallowed and the page stays open.
        try {
            initViewState(isFromGuide);
        } catch (Exception ignore) {

        }
    }

    @Override
    public void initData() {
        // Labels come from resources in mQuestions order. Only the last id gets a non-zero extra,
        // which handlerQuestionSelected and saveQuestion treat as the custom entry.
        mPopItemBeans = new ArrayList<>(mQuestions.length);
        ListItem listItem;
        for (int question : mQuestions) {
            listItem = new ListItem(question);
            listItem.label = ResourceUtils.getString(question);
            if (question == 2131755155) {
                listItem.extra = R.drawable.setting_ic_custom_question;
            }
            mPopItemBeans.add(listItem);
        }
    }

    @Override
    public void initListener() {
        // The skip button is wired only in the guide flow, where initViewState makes it visible.
        // All clicks share the one debounced listener.
        if (isFromGuide()) {
            //如果是向导中心过来的，需要在这里设置下一步的点击事件
            mViewBinding.qSkip.setOnClickListener(mFilterClickListener);
        }
        mViewBinding.qGuideConfirm.setOnClickListener(mFilterClickListener);
        mViewBinding.qBack.setOnClickListener(mFilterClickListener);
        mViewBinding.qSelectedQuestionClick.setOnClickListener(mFilterClickListener);
        mViewBinding.qSelectedQuestionClickSmall.setOnClickListener(mFilterClickListener);
        // Keyboard height changes drive the scroll adjustment below.
        KeyboardUtils.addKeyboardListener(getWindow(), this, new KeyboardUtils.OnKeyboardHeightListener() {
            @Override
            public void onKeyboardHeightChanged(int height) {
                adaptiveBottomAdContainer(height);
            }
        });

    }

    //软键盘弹起时滚动内容，收起时复位
    private void adaptiveBottomAdContainer(int keyboardHeight) {
        // Scrolls by the part of the keyboard that does not fit in the space left. Example:
        // keyboard 800, root2 height 2000, qTop bottom 200 and container bottom 1200 give 800 −
        // 600 = 200, so the content scrolls by 200. A result of zero or less leaves the scroll
        // unchanged.
        if (keyboardHeight > 0) {
            int top = keyboardHeight - (mViewBinding.root2.getHeight() - mViewBinding.qTop.getBottom() - mViewBinding.qBottomContainer.getBottom());
            if (top > 0) {
                mViewBinding.scrollContainer.scrollBy(0, top);
            }
        } else {
            // When the keyboard closes, the scroll is reset to the top and, when mIsSamsung is
            // set, the bars are set up again.
            mViewBinding.scrollContainer.scrollTo(0, 0);
            if (mIsSamsung)
                BarHeightUtils.setupBars(this, false);
        }
    }

    /**
     * Single debounced dispatcher for the back, dropdown, skip and confirm clicks.
     */
    private final DebouncedClickListener mFilterClickListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View v) {
            if (v.getId() == R.id.q_back) {
                finish();
            } else if (v.getId() == R.id.q_selected_question_click ||
                    v.getId() == R.id.q_selected_question_click_smail) {
                // The keyboard is hidden before the popup opens over the question field.
                KeyboardUtils.hideSoftInput(v);
                showQuestionsPop(mPopItemBeans);
            } else if (v.getId() == R.id.q_skip) {
                // goNextPage runs first; only then does the guide set loading = true. That flag
                // lets initCreate finish the skip if the activity is recreated meanwhile.
                goNextPage(JUMP_SKIP_ACTION);
                if (isFromGuide()) {
                    if (mFrom == 11)
                        GalleryUtils.logAction("guide_new", "guide_qst_skip_confirm");
                    AdManager.Holder.INSTANCE.loading = true;
                } else {
                    GalleryUtils.logAction("qst_set", "set_qst_skip");
                }
            } else if (v.getId() == R.id.q_guide_confirm) {
                // The guide saves and then navigates; settings saves and then finishes.
                if (isFromGuide()) {
                    saveQuestion(true);
                } else {
                    saveQuestion(false);
                }
            }
        }
    };

    public void showQuestionsPop(List<ListItem> items) {
        // A null list does nothing. Otherwise the popup is anchored to the question field at its
        // width, and a pick goes to handlerQuestionSelected.
        if (items == null) {
            return;
        }
        runRateAnimation(false);
        QuestionPopupWindow popupWindow = new QuestionPopupWindow();
        popupWindow.items = items;
        popupWindow.setContext(thisActivity());
        popupWindow.anchorView = mViewBinding.qAddQuestionInput;
        popupWindow.width = mViewBinding.qAddQuestionInput.getWidth();
        popupWindow.focusable = true;
        popupWindow.selectListener = new ItemClickListener() {
            @Override
            public void onItemClick(Object item, int position) {
                ListItem bean = (ListItem) item;
                handlerQuestionSelected(bean);
            }
        };
        popupWindow.deletegateListener = new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                runRateAnimation(true);
            }
        };
        popupWindow.create();
        popupWindow.showAtLocation(mViewBinding.qAddQuestionInput, 2, 0, 0, ResourceUtils.getDimenPx(this, R.dimen.dp_5));
    }

    @Override
    public boolean needLockByCal() {
        return true;
    }


    @Override
    public boolean needLoadOpenAd() {
        return !isFromGuide();
    }

    @Override
    public void onDestroy() {
        // Clears the banner under the same key used by checkLoadAd. It also drops the full-ad
        // callback, which may be a GuideSkipAdListener holding this activity.
        if (isFromGuide()) {
            AdManager.Holder.INSTANCE.clearNativeAd("GuideQuestionNativeBannerAd");
            AdManager.Holder.INSTANCE.getFullAdManager().adCallback = null;
        }
        if (mViewBinding != null) {
            mViewBinding.adContainer.removeAllViews();
        }
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // mFrom is read before super.onCreate, so it is set before anything that method triggers.
        mFrom = getIntent().getIntExtra("setQuestionFrom", 0);
        super.onCreate(savedInstanceState);
    }
    @Override
    public void onBackPressed() {
        // In the guide, back is ignored; the page is left only through skip or confirm.
        if (!isFromGuide()) {
            super.onBackPressed();
        }
    }

    @Override
    public void checkScreenShort() {
        // The base screenshot check runs only outside the guide flow.
        if (!isFromGuide()) {
            super.checkScreenShort();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // After returning from a clicked ad, the overlay returns (if confirm is enabled) and the
        // keyboard goes to the answer field. For the custom entry with a disabled answer field, it
        // goes to the question field instead. mClickAd is cleared on every resume.
        if (mClickAd) {
            showFloatGuideView(true);
            mViewBinding.qAnswerInput.post(new Runnable() {
                @Override
                public void run() {
                    if (mViewBinding.qAnswerInput.isEnabled()) {
                        KeyboardUtils.focusEditText(mViewBinding.qAnswerInput);
                    } else {
                        KeyboardUtils.focusEditText(mViewBinding.qAddQuestionInput);
                    }
                }
            });
        }
        mClickAd = false;
    }

    @Override
    public void onAdClick() {
        // Asks the lock state to skip its next lock, and hides the overlay and keyboard before the
        // ad opens; onResume restores them.
        AppStateManager.instance.getLockLiveData().skipNextLock();
        showFloatGuideView(false);
        KeyboardUtils.hideSoftInput(mViewBinding.qAnswerInput);
        mClickAd = true;
    }

    @Override
    public boolean onAdLoadSuccess(BaseAd ad) {
        // Returns false once the activity is finishing or destroyed. Other ad types are accepted
        // (true) but not placed in the container.
        if (isFinishing() || isDestroyed())
            return false;
        mViewBinding.progress.setVisibility(View.GONE);
        if (ad instanceof NativeBannerAd) {
            NativeBannerAd nativeAd = (NativeBannerAd) ad;
            nativeAd.layoutStyle = 0;
            nativeAd.showAd(thisActivity(), mViewBinding.adContainer);
        }
        return true;
    }

    @Override
    public void onAdLoadFail() {
        // A banner already in the container is left as is, and the progress view is not touched.
        if (mViewBinding.adContainer.getChildCount() > 0) return;
        mViewBinding.progress.setVisibility(View.GONE);
    }

    public void onAdLoadFail(String msg) {
    }

    @Override
    public void onAdDisable() {
        mViewBinding.progress.setVisibility(View.GONE);
    }

    @Override
    public void onAdShow(BaseAd ad) {

    }

    public void onAdClickLimit() {

    }

    @Override
    public void onAdStartLoad() {

    }

    public void onAdShow(String placementId) {

    }

    public void onAdLoadSuccess(Context context, String placementId) {

    }

    @Override
    public void onAdClick(BaseAd ad) {

    }

    @Override
    public void onAdClose() {

    }

    public void onAdLoadSuccess() {

    }

    public void onAdMultiplex() {

    }

    @Override
    public void onAdShow() {

    }
}
