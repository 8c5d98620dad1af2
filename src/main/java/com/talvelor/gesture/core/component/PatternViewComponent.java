/*
 * Pattern-drawing view that judges each finished path by its GestureMode and reports the result
 * through its callback. Several steps cast that callback to GestureViewManager, so it must be one.
 * In UNLOCK mode a path is hashed and compared with the saved pattern taken from the manager. In
 * other non-NORMAL modes the first path is kept, and a second path must match it before its hash
 * is sent with onMessage. The manager sets the callback and mode in applyViewState, and destroying
 * or detaching the view drops the callback and the stored path.
 */
package com.talvelor.gesture.core.component;

import app.gesture.Destroyable;
import app.gesture.PatternCommitTask;
import app.morph.MorphCallback;
import app.morph.PathHasher;
import app.morph.PathMorphView;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.talvelor.gesture.core.GestureViewManager;

import gesture.GestureViewController;
import gesture.PatternView;
import gesture.PatternViewListener;

import lockmode.GestureMode;

import java.util.ArrayList;
import java.util.List;

public class PatternViewComponent extends PathMorphView implements MorphCallback, Destroyable {

    /**
     * The first drawing of a two-step entry; while it is empty, the next valid path becomes the
     * first entry.
     */
    public final List<MorphPoint> pattern = new ArrayList<>();
    public GestureMode mode;
    public PatternViewListener callback;
    /**
     * Hash that the unlock path must match; filled from the callback's getTextContent when the
     * mode becomes UNLOCK.
     */
    public String savedPattern = null;

    @Override
    public void onPathPrepared(List<MorphPoint> morphPath) {
        if (GestureMode.NORMAL == this.mode) {
            return;
        }

        // A path with fewer than 4 points is rejected. With no first entry and no saved pattern,
        // touch stays off while the error shows; the controller's clear turns it back on.
        if (morphPath.size() < 4) {
            setViewMode(2);
            boolean touchable = !this.pattern.isEmpty() || savedPattern != null;

            if (null != callback) {
                GestureViewManager manager = (GestureViewManager) callback;
                GestureViewController controller = manager.state.gestureViews.get(1);
                if (controller != null) {
                    controller.setTouchable(touchable);
                    if (!touchable) {
                        manager.onError(1, false);
                    }
                }

                GestureViewManager.ViewState state = manager.state;
                // In UNLOCK mode with touch still on, the listener gets colour value 1 for the
                // pattern type instead of the onError path taken when touch is off.
                if (state.mode == GestureMode.UNLOCK && touchable) {
                    PatternView listener = state.listener;
                    if (listener != null) {
                        listener.setColors(1, 1);
                    }
                }
            }

        } else {
            setViewMode(0);
            if (isUnlockMode()) {
                // On a match, both the drawing and any stored first entry are cleared before the
                // commit task is posted to the view's queue.
                String unlockCheck = PathHasher.computeHash(this, morphPath);
                boolean match = TextUtils.equals(unlockCheck, savedPattern);
                if (match) {
                    clearPattern();
                    pattern.clear();
                    post(new PatternCommitTask(this));
                } else {
                    setViewMode(2);
                    if (null != callback) {
                        ((GestureViewManager) callback).onError(1, isUnlockMode());
                    }
                }

            } else if (pattern.isEmpty()) {
                // Stores the first drawing and clears the screen 10 ms later; the manager's
                // onStatusChanged then hides the pattern controller.
                pattern.addAll(morphPath);
                //延迟清除
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        clearPattern();
                    }
                }, 10);
                if (null != callback) {
                    callback.onStatusChanged(1);
                }
            } else {
                // The two drawings are compared by their hash inputs, and the hash itself is
                // computed and sent only on a match. On a mismatch the first entry is kept, so the
                // second drawing can be tried again.
                boolean equalCheck = TextUtils.equals(PathHasher.buildHashInput(this, morphPath), PathHasher.buildHashInput(this, pattern));
                if (equalCheck) {
                    //执行正确逻辑
                    String key = PathHasher.computeHash(this, morphPath);
                    if (null != callback) {
                        callback.onMessage(1, key, mode);
                    }
                } else {
                    setViewMode(2);
                    if (null != callback) {
                        ((GestureViewManager) callback).onError(1, isUnlockMode());
                    }
                }
            }
        }
    }

    public PatternViewComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * While a callback is set, vibration follows the manager, which follows its listener;
     * otherwise it follows the base view's setting.
     */
    @Override
    public boolean isVibrationEnabled() {
        if (null != callback) {
            return callback.isVibrationEnabled();
        }

        return super.isVibrationEnabled();
    }

    @Override
    public void onPathMorphed(List<MorphPoint> morphPath) {
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registers this view in its own morph listener list on attach, and onDetachedFromWindow
        // removes it, so it receives callbacks only while in a window.
        listeners.add(this);
    }

    @Override
    public void onDestroy() {
        pattern.clear();
        callback = null;
    }

    @Override
    public void onDetachedFromWindow() {
        // Detaching also drops the callback, so after re-attachment applyViewState must run again
        // before paths are reported.
        listeners.remove(this);
        pattern.clear();
        callback = null;
        super.onDetachedFromWindow();
    }

    @Override
    public void onMorphFinished() {

    }

    @Override
    public void onStarted() {
        if (null != callback) {
            ((GestureViewManager) callback).isDelaying(1);
        }
    }

    public final boolean isUnlockMode() {
        return GestureMode.UNLOCK == this.mode;
    }

    /**
     * The callback must be set before switching to UNLOCK, since the saved pattern is read through
     * it; applyViewState sets it first.
     */
    public void setCurrentMode(GestureMode currentMode) {
        this.mode = currentMode;

        if (isUnlockMode()) {
            savedPattern = ((GestureViewManager) callback).getTextContent();
        }
    }

}
