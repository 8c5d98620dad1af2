/*
 * PIN-lock screen used to set, confirm or change the app-lock PIN, with the mode chosen by the
 * state field. initCreate builds a GestureViewManager over the tip, error, keypad and indicator
 * views with a PIN controller and a PinLockCallback. That callback stores the entered PIN and
 * calls back into the state checks, guideShown and updateButtons. The buttons post events to the
 * shared view model and reset the manager, and onResume and the callback log analytics per state.
 */
package lock.ui;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;

import app.detail.GalleryUtils;
import app.helper.AppHelper;
import app.lock.LockSettings;

import controller.PinGestureController;

import veldaren.calculatorvault.photovault.hider.R;
import com.lorvizo.lock.databinding.LockFragmentPinBinding;
import com.talvelor.gesture.core.GestureViewManager;

import lockmode.GestureMode;

public class PinLockFragment extends BaseLockFragment<LockFragmentPinBinding> {

    public static final int DEFAULT_STATE = 0;
    /**
     * Confirm and change use 2 and 3 here, not the 1 and 5 of the pattern screen, so state values
     * are not interchangeable between the two screens.
     */
    private static final int CONFIRM_STATE = 2;
    private static final int CHANGE_STATE = 3;

    /**
     * Read in initCreate, so it must be assigned before that runs; left unassigned it is 0, which
     * is set mode.
     */
    public int state;
    public GestureViewManager gestureViewManager;
    public boolean firstShowFlag;
    public boolean changeMode;
    /**
     * guideShown is not reset in initCreate, so it starts false only for a new instance.
     */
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
        // Non-set modes hide the type switch and ask for the previous PIN instead.
        if (!isSetState()) {
            mViewBinding.actionChangeType.setVisibility(View.INVISIBLE);
            mViewBinding.guideTip.setNormalText(R.string.lock_enter_previous_pin_guide_txt);
        }

        mViewBinding.actionReset.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        GestureViewManager.Builder builder = new GestureViewManager.Builder();
        builder.addView(1, mViewBinding.guideTip);
        builder.addView(2, mViewBinding.errorTip);
        // Keys 8 and 16 register the keypad and the indicator, alongside the tip and error views
        // under keys 1 and 2.
        builder.addView(8, mViewBinding.keyboardLayout);
        builder.addView(16, mViewBinding.indicator);
        // Shuffling follows the randomKeyboard setting and is read once, when the manager is
        // built.
        builder.state.shuffleEnabled = LockSettings.Holder.INSTANCE.randomKeyboard;
        builder.addBehavior(new PinGestureController());
        GestureViewManager.ViewState config = builder.state;
        config.mode = GestureMode.LOCK;
        config.listener = new PinLockCallback(PinLockFragment.this);
        gestureViewManager = builder.build();
        getLifecycle().addObserver(gestureViewManager);

        // The flag is read and then cleared on creation, so only the first PIN screen ever created
        // sees true.
        firstShowFlag = AppHelper.getBoolean("firstShowPin", true);
        AppHelper.putBoolean("firstShowPin", false);
    }

    @Override
    public void initListener() {
        mViewBinding.actionChangeType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mViewModel != null) {
                    // This screen posts event 1, where the pattern screen posts 2.
                    mViewModel.postUnlockEvent(1);
                }
                if (gestureViewManager != null) {
                    // resetView(2) is called directly here because this screen's updateButtons
                    // never resets the manager.
                    gestureViewManager.resetView(2);
                }
                if (isSetState()) {
                    GalleryUtils.logAction("pin_set", "guide_changepattern_click");
                }
            }
        });
        mViewBinding.actionReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mViewModel != null) {
                    mViewModel.postResetEvent(-1);
                }
                if (gestureViewManager != null) {
                    gestureViewManager.resetView(2);
                }
                updateButtons(false);
                if (isSetState()) {
                    GalleryUtils.logAction("pin_confirm", "guide_resetpin_click");
                } else if (isConfirmState()) {
                    GalleryUtils.logAction("applock_set", "conpin_reset");
                } else if (isChangeState()) {
                    GalleryUtils.logAction("applock_set", "changepin_confirm_reset");
                }
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // On first show in set mode, guide_setpin_show_2 is logged when changeMode is true and
        // guide_setpin_show_1 otherwise; confirm and change modes log on every resume.
        if (isSetState()) {
            if (firstShowFlag) {
                if (changeMode) {
                    GalleryUtils.logAction("pin_set", "guide_setpin_show_2");
                } else {
                    GalleryUtils.logAction("pin_set", "guide_setpin_show_1");
                }
            }
        } else if (isConfirmState()) {
            GalleryUtils.logAction("applock_set", "setpin_show");
        } else if (isChangeState()) {
            GalleryUtils.logAction("applock_set", "changepin_set");
        }
    }

    /**
     * Keeps change-type and reset mutually exclusive in set mode: false shows change-type and
     * hides reset, and true does the reverse. Other modes toggle only the reset button.
     */
    public final void updateButtons(boolean confirmed) {
        if (isSetState()) {
            mViewBinding.actionChangeType.setVisibility(confirmed ? View.INVISIBLE : View.VISIBLE);
        }
        mViewBinding.actionReset.setVisibility(confirmed ? View.VISIBLE : View.INVISIBLE);
    }
}
