/*
 * Shows a dismissible home-screen card that asks the user to turn on fingerprint unlock. show()
 * inflates the card, stores the caller's callback in listener and adds the card to a parent.
 * Inflation triggers onFinishInflate, which wires the close and enable buttons to inner listeners.
 * Those listeners read listener only when clicked. Closing resets the callback and sets the no-tip
 * flag in LockSettings, enabling calls onStateChanged(false), and both log an action.
 */
package com.lorvizo.lock.ui.home.component;

import app.detail.GalleryUtils;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.widge.shape.ShapeConstraintLayout;

import callback.StateCallback;

import app.lock.LockSettings;

import res.ResourceUtils;

import java.util.Map;

public class FingerprintNoticeComponent extends ShapeConstraintLayout {

    public StateCallback listener;

    public FingerprintNoticeComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // onFinishInflate runs inside inflate(), before show() assigns listener, so the click
        // handlers must read the field at click time rather than capture it here.
        findViewById(R.id.finger_close).setOnClickListener(new CloseClickListener());
        findViewById(R.id.finger_set).setOnClickListener(new EnableClickListener());
    }

    class CloseClickListener implements View.OnClickListener {
        CloseClickListener() {
        }

        @Override
        public void onClick(View v) {
            // With no callback, a close only logs, and the no-tip flag is not stored.
            if (listener != null) {
                listener.reset();
                Map<String, Long> timestamps = LockSettings.packageTimes;
                LockSettings.Holder.INSTANCE.setNoFingerprintTipShown(true);
            }
            GalleryUtils.logAction("fingerprint_ask", "home_fingerprint_close");
        }
    }

    class EnableClickListener implements View.OnClickListener {
        EnableClickListener() {
        }

        @Override
        public void onClick(View v) {
            // Logging comes before the null check, so the action is recorded even without a
            // callback.
            GalleryUtils.logAction("fingerprint_ask", "home_fingerprint_on");
            if (listener != null) {
                listener.onStateChanged(false);
            }
        }
    }

    public static void show(ViewGroup parent, Activity activity, StateCallback listener) {
        // Inflating with a null root drops the layout root's XML layout params, which is why
        // explicit params are built below.
        FingerprintNoticeComponent view = (FingerprintNoticeComponent) LayoutInflater.from(activity).inflate(R.layout.lock_view_home_tip, null);
        view.listener = listener;
        // -1 is MATCH_PARENT for width and -2 is WRAP_CONTENT for height, so the card spans the
        // parent minus the side margins.
        ViewGroup.LayoutParams params = new FrameLayout.LayoutParams(-1, -2);
        ((FrameLayout.LayoutParams) params).leftMargin = ResourceUtils.getDimen(R.dimen.dp_20);
        ((FrameLayout.LayoutParams) params).rightMargin = ResourceUtils.getDimen(R.dimen.dp_20);
        ((FrameLayout.LayoutParams) params).topMargin = ResourceUtils.getDimen(R.dimen.dp_12);
        ((FrameLayout.LayoutParams) params).bottomMargin = ResourceUtils.getDimen(R.dimen.dp_12);
        parent.addView(view, params);
    }
}
