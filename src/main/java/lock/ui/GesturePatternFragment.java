/*
 * Pattern-lock screen used to set, confirm or change the app-lock pattern, with the mode chosen by
 * the state field. initCreate builds a GestureViewManager from the binding's views, a pattern
 * controller and a PatternLockCallback. That callback saves the finished pattern and calls back
 * into this fragment's state checks, guideShown and updateButtons. The two buttons post
 * change-type or reset events to the shared view model, and onResume and the callback log
 * analytics per state.
 */
package lock.ui;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;

import app.detail.GalleryUtils;
import app.helper.AppHelper;

import controller.PatternGestureController;

import veldaren.calculatorvault.photovault.hider.R;
import com.lorvizo.lock.databinding.LockFragmentGestureBinding;
import com.talvelor.gesture.core.GestureViewManager;

import lockmode.GestureMode;

public class GesturePatternFragment extends BaseLockFragment<LockFragmentGestureBinding> {

    /**
     * Set mode. state also defaults to 0, so a fragment whose state is never assigned behaves as
     * set mode.
     */
    public static final int DEFAULT_STATE = 0;
    private static final int CHANGE_STATE = 5;
    private static final int CONFIRM_STATE = 1;

    /**
     * Read by initCreate, so it must be assigned before that runs; 0, 1 and 5 are the only values
     * the checks recognise.
     */
    public int state;
    public GestureViewManager gestureViewManager;
    public boolean firstShowFlag;
    public boolean changeMode;
    public boolean guideShown;

    public final boolean isSetState() {
        return state == DEFAULT_STATE;
    }

    public final boolean isConfirmState() {
        return state == CONFIRM_STATE;
    }

    public final boolean isChangeState() {
        return state == CHANGE_STATE;
    }

    @Override
    public void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);

        // Confirm and change modes hide the type switch and ask for the previous pattern instead.
        if (!isSetState()) {
            mViewBinding.actionChangeType.setVisibility(View.INVISIBLE);
            mViewBinding.guideTip.setNormalText(R.string.lock_enter_previous_pattern_guide_txt);
        }
        // The flag is read and then cleared at once, so only the very first pattern screen ever
        // created sees true; onResume uses it for the first-show log.
        firstShowFlag = AppHelper.getBoolean("firstShowPattern", true);
        AppHelper.putBoolean("firstShowPattern", false);
        mViewBinding.actionReset.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        // Keys 1, 2 and 4 register the tip, error and pattern views. The mode and the listener go
        // into builder.state before build() is called.
        GestureViewManager.Builder builder = new GestureViewManager.Builder();
        builder.addView(1, mViewBinding.guideTip);
        builder.addView(2, mViewBinding.errorTip);
        builder.addView(4, mViewBinding.patternLockView);
        builder.addBehavior(new PatternGestureController());
        GestureViewManager.ViewState config = builder.state;
        config.mode = GestureMode.LOCK;
        config.listener = new PatternLockCallback(GesturePatternFragment.this);
        gestureViewManager = builder.build();
        // Registering the manager as a lifecycle observer lets it receive this fragment's
        // lifecycle events.
        getLifecycle().addObserver(gestureViewManager);
        // guideShown is reset on each creation, so the callback logs its guide event once per
        // fragment.
        guideShown = false;
    }

    @Override
    public void initListener() {
        mViewBinding.actionChangeType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mViewModel != null) {
                    // This screen posts event 2, while the PIN screen posts 1 for its own type
                    // switch.
                    mViewModel.postUnlockEvent(2);
                }
                // Puts the buttons back into the entry layout and resets the manager's view 1.
                updateButtons(false);
                if (isSetState()) {
                    GalleryUtils.logAction("pattern_set", "guide_changepin_click");
                }
            }
        });
        mViewBinding.actionReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mViewModel != null) {
                    // The reset button posts -1, whereas the callback's setStatus posts 1.
                    mViewModel.postResetEvent(-1);
                }
                updateButtons(false);
                if (isSetState()) {
                    GalleryUtils.logAction("pattern_confirm", "guide_resetpattern_click");
                } else if (isConfirmState()) {
                    GalleryUtils.logAction("applock_set", "conpattern_reset");
                } else if (isChangeState()) {
                    GalleryUtils.logAction("applock_set", "changepattern_confirm_reset");
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // The manager is released before super; updateButtons dereferences it, so updateButtons
        // must not run after this point.
        gestureViewManager = null;
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set mode logs only on first show, using a separate event when changeMode is true; the
        // other modes log on every resume.
        if (isSetState()) {
            if (firstShowFlag) {
                if (changeMode) {
                    GalleryUtils.logAction("pattern_set", "guide_setpattern_show_1");
                } else {
                    GalleryUtils.logAction("pattern_set", "guide_setpattern_show");
                }
            }
        } else if (isConfirmState()) {
            GalleryUtils.logAction("applock_set", "setpattern_show");
        } else if (isChangeState()) {
            GalleryUtils.logAction("applock_set", "changepattern_set");
        }
    }

    /**
     * 更新按钮状态，保持互斥，只显示其中一个按钮，当前只提供了修改类型或重置按钮
     *
     * @param confirmed true 表示验证完成时，false 表示开始创建手势密码
     */
    public final void updateButtons(boolean confirmed) {
        // Only set mode ever shows the type switch, because initCreate hid it for the other modes.
        if (isSetState()) {
            mViewBinding.actionChangeType.setVisibility(confirmed ? View.INVISIBLE : View.VISIBLE);
        }
        mViewBinding.actionReset.setVisibility(confirmed ? View.VISIBLE : View.INVISIBLE);
        if (!confirmed) {
            // Starting over clears the manager's view 1 so a new pattern can be drawn.
            gestureViewManager.resetView(1);
        }
    }
}
