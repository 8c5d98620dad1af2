/*
 * Connects a lock screen's pattern view, PIN keypad, PIN indicator and tip text views to per-type
 * gesture controllers and to one PatternView listener. Builder collects views under int slots and
 * controllers under type 1 (pattern) or 2 (PIN), and adds a default controller for each type not
 * supplied. The finished ViewState is then shared with the manager. The manager pushes that state
 * into the views in applyViewState, takes their results through the PatternViewListener calls, and
 * forwards them to the listener and the controllers. When its lifecycle owner reaches DESTROYED,
 * it tears down the controllers and views and empties the state.
 */
package com.talvelor.gesture.core;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.gesture.Destroyable;
import app.gesture.PinCodeView;

import com.talvelor.gesture.core.component.PatternViewComponent;
import com.talvelor.gesture.view.pincode.PinNumberIndicatorView;
import com.talvelor.gesture.view.textview.GestureChangeTextView;

import controller.PatternGestureController;
import controller.PinGestureController;

import gesture.GestureViewController;
import gesture.PatternView;
import gesture.PatternViewListener;
import gesture.state.GestureTipHandler;

import lockmode.GestureMode;

import java.util.Arrays;
import java.util.Random;

public class GestureViewManager implements PatternViewListener, LifecycleEventObserver {
    /**
     * The one ViewState built by Builder. This manager reads and changes it, and
     * PatternViewComponent reaches it through manager.state.
     */
    public final ViewState state;

    /**
     * Links the tip handler back to this manager. Only when at least one view was added does it
     * give each controller the state as its callback and apply the state to the views; with no
     * views, the controllers get no callback.
     */
    private GestureViewManager(@NonNull Builder builder) {
        this.state = builder.state;
        if (this.state.tipHandler != null) {
            this.state.tipHandler.manager = this;
        }

        if (this.state.views.size() > 0) {
            for (int i = 0; i < this.state.gestureViews.size(); i++) {
                GestureViewController controller = this.state.gestureViews.valueAt(i);
                if (controller != null) {
                    controller.setCallback(this.state);
                }
            }

            applyViewState();
        }
    }

    @Override
    public void onLockTypeChanged(int gestureType) {
        if (this.state.listener != null) {
            this.state.listener.setLockType(gestureType);
        }
    }

    @Override
    public boolean isVibrationEnabled() {
        if (this.state.listener != null) {
            return this.state.listener.isEnabled();
        }

        return false;
    }

    @Override
    public void onColorsChanged(int to, int from) {

    }

    @Override
    public void onMessage(int lockType, String message, GestureMode result) {
        GestureViewController controller = this.state.gestureViews.get(lockType);
        if (controller != null) {
            controller.refresh();
        }

        if (this.state.listener != null) {
            this.state.listener.showMessage(lockType, message, result);
        }
    }

    @Override
    public boolean isLockedState() {
        if (this.state.listener != null) {
            return this.state.listener.isLocked();
        }

        return false;
    }

    @Override
    public String getTextContent() {
        if (this.state.listener != null) {
            return this.state.listener.getText();
        }

        return "";
    }

    @Override
    public void onStatusChanged(int gestureType) {
        if (this.state.listener != null) {
            this.state.listener.setStatus(gestureType);
        }

        GestureViewController controller = this.state.gestureViews.get(gestureType);
        if (controller != null) {
            controller.hide();
        }
    }

    /**
     * Copies the state into whichever of the pattern view and keypad are present; either may be
     * missing. The callbacks are set before setCurrentMode because PatternViewComponent reads its
     * saved pattern through its callback while switching to UNLOCK. This runs again on every
     * refresh, so with shuffle on, the keypad is reshuffled each time.
     */
    public void applyViewState() {
        if (state == null) {
            return;
        }

        PatternViewComponent patternView = state.getPatternView();
        if (patternView != null) {
            GestureMode mode = state.mode;
            patternView.callback = this;
            patternView.setCurrentMode(mode);
            patternView.setInStealthMode(state.stealthMode);
            patternView.setHapticFeedbackEnabled(state.hapticFeedback);
        }

        PinCodeView codeView = state.getNumberView();
        PinNumberIndicatorView indicator = state.getPinIndicator();
        if (codeView != null) {
            codeView.setIndicator(indicator);
            if (indicator != null) {
                indicator.setResultCallback(this);
            }

            // With shuffle on, the digits are reordered in place on every call and the keypad is
            // marked dirty. With shuffle off, the ordered layout is restored only if an earlier
            // call shuffled it, so a keypad that was never shuffled keeps its own order.
            boolean errorFlag = state.shuffleEnabled;
            app.pincode.PinCodeView.PinCodeStyle style = codeView.style;
            if (style != null) {
                int[] digits = style.digits;
                if (digits != null) {
                    boolean dirtyFlag = codeView.dirty;
                    try {
                        if (errorFlag) {
                            // shuffle the keypad digits in place
                            Random random = new Random();
                            // Fisher–Yates: each pass picks j in [0, end) and swaps it into slot
                            // end-1, which then stays fixed. For example, [1,2,3] with end=3 and
                            // j=0 becomes [3,2,1].
                            for (int end = digits.length; end > 0; end--) {
                                int j = random.nextInt(end);
                                int digit = digits[j];
                                digits[j] = digits[end - 1];
                                digits[end - 1] = digit;
                            }

                            Arrays.toString(codeView.style.digits);
                            // The dirty flag records that the order changed, so a later call with
                            // shuffle off knows to restore it.
                            codeView.dirty = true;
                            codeView.setDigits(digits);
                        } else if (dirtyFlag) {
                            // back to the ordered layout after a shuffle
                            codeView.dirty = false;
                            // Sort, then rotate left by one so 0 goes last, as on the keypad:
                            // e.g. [3,0,2,1] becomes [0,1,2,3] and then [1,2,3,0].
                            Arrays.sort(digits);
                            // An empty digits array throws here; the catch below absorbs it, and
                            // the keypad setup after the try still runs.
                            int first = digits[0];
                            System.arraycopy(digits, 1, digits, 0, digits.length - 1);
                            digits[digits.length - 1] = first;
                            codeView.setDigits(digits);
                        }
                    } catch (Exception e) {
                        e.toString();
                    }
                }
            }

            GestureMode mode = state.mode;
            codeView.gestureManager = this;
            codeView.setCurrentMode(mode);
            // The state's threshold, 100 unless changed, is handed to the keypad as its
            // delayMillis.
            codeView.delayMillis = state.threshold;
            codeView.setHapticFeedbackEnabled(state.hapticFeedback);
        }
    }

    /**
     * Applies the state again (mode, stealth, haptics, keypad order) after it changed, and lets
     * every controller redraw.
     */
    public void refresh() {
        applyViewState();
        for (int i = 0; i < this.state.gestureViews.size(); i++) {
            GestureViewController controller = this.state.gestureViews.valueAt(i);
            if (controller != null) {
                controller.refresh();
            }
        }
    }

    /**
     * The tip text view registered under the slot, or null.
     */
    public GestureChangeTextView findTextView(int slot) {
        return state.getTextView(slot);
    }

    /**
     * Calls onDestroy on each controller and on each view that is Destroyable, then empties both
     * registries and drops the listener. After this, every lookup by slot or type finds nothing,
     * so onError and resetView do nothing and isDelaying returns false. It is also called by
     * onStateChanged when the owner is destroyed.
     */
    public void destroyViews() {
        if (state == null) {
            return;
        }

        if (this.state.gestureViews.size() > 0) {
            for (int i = 0; i < this.state.gestureViews.size(); i++) {
                GestureViewController controller = this.state.gestureViews.valueAt(i);
                if (controller != null) {
                    controller.onDestroy();
                }
            }
        }

        if (this.state.views.size() > 0) {
            for (int i = 0; i < this.state.views.size(); i++) {
                View view = this.state.views.valueAt(i);
                if (view instanceof Destroyable) {
                    ((Destroyable) view).onDestroy();
                }
            }
        }

        this.state.views.clear();
        this.state.gestureViews.clear();
        this.state.listener = null;
    }

    /**
     * True only while the controller for this type reports that it is showing; a type with no
     * controller gives false.
     */
    public boolean isDelaying(int type) {
        GestureViewController controller = this.state.gestureViews.get(type);
        if (controller != null) {
            return controller.isShowing();
        }

        return false;
    }

    /**
     * Shows that type's controller, then asks the listener to set colours with value 2 for that
     * type.
     */
    public void onError(int gestureType, boolean hasMeasured) {
        GestureViewController controller = this.state.gestureViews.get(gestureType);
        if (controller != null) {
            controller.show();
        }

        if (this.state.listener != null) {
            this.state.listener.setColors(gestureType, 2);
        }
    }

    /**
     * Only the given type's controller is cleared, but both the keypad input and the pattern view
     * are always cleared. This includes the stored first drawing, so a two-step pattern entry
     * starts over.
     */
    public void resetView(int gestureType) {
        GestureViewController controller = this.state.gestureViews.get(gestureType);
        if (controller != null) {
            controller.clear();
        }

        PinCodeView codeView = state.getNumberView();
        if (codeView != null) {
            codeView.clearInput(true);
        }

        PatternViewComponent patternView = state.getPatternView();
        if (patternView != null) {
            patternView.clearPattern();
            patternView.pattern.clear();
        }
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        // ON_DESTROY is the only event whose target state is DESTROYED, so teardown runs once,
        // when the owner is destroyed.
        if (event.getTargetState() == Lifecycle.State.DESTROYED) {
            destroyViews();
        }
    }

    public static final class ViewState {

        /**
         * Views keyed by slot: 4 is the pattern view, 8 the keypad, 16 the PIN indicator, and
         * other slots hold tip text views.
         */
        public final SparseArray<View> views = new SparseArray<>(4);
        /**
         * Controllers keyed by type: 1 is pattern, 2 is PIN.
         */
        public final SparseArray<GestureViewController> gestureViews = new SparseArray<>(4);
        public boolean shuffleEnabled = false;
        public boolean stealthMode = false;
        public PatternView listener;

        /**
         * Null until Builder sets it: NORMAL once any controller is added through addBehavior,
         * otherwise LOCK at build.
         */
        public GestureMode mode;
        public int threshold = 100;
        public boolean hapticFeedback = true;
        /** Updates the tip texts as input steps on; set through Builder.setStateListener. */
        public GestureTipHandler tipHandler;

        /**
         * instanceof is false for null, so an empty slot or a view of another class gives null.
         * The same applies to the getters below.
         */
        public PatternViewComponent getPatternView() {
            View view = views.get(4);
            if (view instanceof PatternViewComponent) {
                return (PatternViewComponent) view;
            }
            return null;
        }

        public PinNumberIndicatorView getPinIndicator() {
            View view = views.get(16);
            if (view instanceof PinNumberIndicatorView) {
                return (PinNumberIndicatorView) view;
            }

            return null;
        }

        public PinCodeView getNumberView() {
            View view = views.get(8);
            if (view instanceof PinCodeView) {
                return (PinCodeView) view;
            }
            return null;
        }

        public GestureChangeTextView getTextView(int slot) {
            View view = views.get(slot);
            if (view instanceof GestureChangeTextView) {
                return (GestureChangeTextView) view;
            }


            return null;
        }
    }

    /**
     * Collects views and controllers into one ViewState. build must come last, because the manager
     * wires up only what is registered by then.
     */
    public static class Builder {
        public boolean patternEnabled = true;
        public boolean pinEnabled = true;

        public final ViewState state = new ViewState();

        /**
         * A supplied controller of type 2 or 1 stops build from adding the default PIN or pattern
         * controller; other types are only stored. A later controller of the same type replaces
         * the earlier one. Adding any controller also sets the mode to NORMAL if none was set.
         */
        @NonNull
        public Builder addBehavior(@NonNull GestureViewController controller) {
            if (controller.getType() == 2) {
                this.pinEnabled = false;
            } else if (controller.getType() == 1) {
                this.patternEnabled = false;
            }

            if (this.state.mode == null) {
                this.state.mode = GestureMode.NORMAL;
            }

            this.state.gestureViews.put(controller.getType(), controller);
            return this;
        }

        @NonNull
        public Builder setStateListener(GestureTipHandler tipHandler) {
            this.state.tipHandler = tipHandler;
            return this;
        }

        @NonNull
        public Builder addView(int type, @NonNull View view) {
            if (view instanceof TextView && !(view instanceof GestureChangeTextView)) {
                return this;
            }

            this.state.views.put(type, view);
            return this;
        }

        @NonNull
        public GestureViewManager build() {
            int size = this.state.views.size();
            if (this.state.mode == null) {
                this.state.mode = GestureMode.LOCK;
            }

            if (this.patternEnabled) {
                this.state.gestureViews.put(1, new PatternGestureController());
            }

            if (this.pinEnabled) {
                this.state.gestureViews.put(2, new PinGestureController());
            }

            return new GestureViewManager(this);
        }
    }

}
