/*
 * Shows a toast with a custom inflated layout near the top of the screen, optional background
 * color and icon, and a scale-and-fade entry animation. When configure is asked to auto-release,
 * cleanup is tied to the toast going away. On Android 11 and later this goes through a
 * ToastCallback; on older versions the container view calls onDetachedFromWindow. release unhooks
 * the container and removes this toast from the LifecycleToastHelper map, using its text as the
 * key.
 */
package hider.toast;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;
import android.widget.Toast;

import veldaren.calculatorvault.photovault.hider.R;

import app.global.MainApplication;

import app.recents.AndroidVersionUtils;

import app.window.WindowAttachListener;

import com.lorvizo.bases.utils.toast.LifecycleToastHelper;
import com.lorvizo.bases.widge.shape.ShapeFrameLayout;

import res.ResourceUtils;

import locale.LocaleHelper;

import java.util.HashMap;

public class CustomToast extends Toast implements WindowAttachListener {
    /**
     * Set only on the pre-Android-11 auto-release path; text is kept as the map key for release.
     */
    public ShapeFrameLayout container;
    public String text;
    public LifecycleToastHelper lifecycleHelper;

    public CustomToast(Context context) {
        super(context);
    }

    /**
     * Safe to call more than once, since both references are nulled after use.
     */
    public final void release() {

        if (container != null) {

            container.setViewLifecycle(null);
        }
        container = null;
        if (lifecycleHelper != null) {
            HashMap<String, CustomToast> toasts = lifecycleHelper.toasts;
            if (toasts != null) {
                toasts.remove(text);
            }
            lifecycleHelper = null;
        }
    }

    /**
     * A color or iconResId of 0 means none. Call this before show, because show animates the view
     * set here; it returns this for chaining.
     */
    public CustomToast configure(String text, int color, boolean autoRelease, int iconResId) {
        setGravity(Gravity.TOP, 0, ResourceUtils.getDimen(R.dimen.dp_20));
        View view = LayoutInflater.from(MainApplication.appContext).inflate(R.layout.base_toast_layout, null);
        TextView textView = view.findViewById(R.id.toast_text);
        if (color != 0) {

            ShapeFrameLayout shapeFrameLayout = view.findViewById(R.id.toast_container);

            // Passing the same color twice gives a solid fill through the gradient setter.
            shapeFrameLayout.setGradientColors(new int[]{color, color});
        }
        if (iconResId != 0) {

            // In right-to-left layouts the icon goes on the right so it still comes before the
            // text in reading order.
            if (LocaleHelper.isRightToLeft()) {
                textView.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourceUtils.getDrawable(iconResId), null);
            } else {
                textView.setCompoundDrawablesWithIntrinsicBounds(ResourceUtils.getDrawable(iconResId), null, null, null);
            }
        }

        this.text = text;
        textView.setText(text);
        setView(view);
        setDuration(Toast.LENGTH_SHORT);
        // The else belongs to the inner if, so with autoRelease false neither hook is installed.
        if (autoRelease)
            if (AndroidVersionUtils.isAtLeastAndroid11()) {

                addCallback(new ToastCallback(this));
            } else {

                View containerView = view.findViewById(R.id.toast_container);
                if (containerView instanceof ShapeFrameLayout) {
                    container = (ShapeFrameLayout) containerView;

                    // Registers this toast as the view's WindowAttachListener so
                    // onDetachedFromWindow can run cleanup.
                    container.setViewLifecycle(this);
                }

            }
        return this;
    }

    @Override
    public void onAttachedToWindow() {

    }

    @Override
    public void onDetachedFromWindow() {
        if (container != null) {
            container.setViewLifecycle(null);
        }
        release();
    }

    @Override
    public void show() {
        View view = getView();
        if (view != null) {
            ObjectAnimator animator1 = ObjectAnimator.ofPropertyValuesHolder(view,
                    PropertyValuesHolder.ofFloat("scaleX", 0.0f, 1.0f),
                    PropertyValuesHolder.ofFloat("scaleY", 0.0f, 1.0f)
            );
            ObjectAnimator animator2 = ObjectAnimator.ofFloat(view, "alpha", 0.0f, 1.0f);
            animator2.setInterpolator(new AccelerateDecelerateInterpolator());
            AnimatorSet set = new AnimatorSet();
            set.playTogether(animator1, animator2);
            set.setInterpolator(new AccelerateDecelerateInterpolator());
            set.setDuration(200L);
            set.start();
        }
        super.show();
    }
}
