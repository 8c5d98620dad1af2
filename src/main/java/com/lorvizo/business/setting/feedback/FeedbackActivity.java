/*
 * Runs the help-and-feedback screen: initCreate reads the entry source from the intent, builds a
 * styled FeedbackConfig with three unselected reasons and a five-photo limit, and hands it to the
 * FeedbackView together with a FeedbackSubmitter that wraps this activity. Camera and gallery
 * results and the camera permission answer come back through the activity callbacks and are
 * forwarded to that view. When the permission is refused for good, the dialog built for it is kept
 * in a field so onResume can close it once the camera is allowed. A static flag lets
 * showSuccessDialog show the thank-you dialog at most once for each time the flag is raised.
 */
package com.lorvizo.business.setting.feedback;

import app.base.activity.BaseActivity;
import app.common.CameraUtils;
import app.common.StringUtils;
import app.detail.GalleryUtils;
import res.ResourceUtils;
import feedback.FeedbackSubmitter;
import model.FeedbackListener;
import model.FeedbackConfig;
import model.FeedbackReason;
import ui.listener.DebouncedClickListener;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.FeedbackView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.res.ResourcesCompat;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.component.dialog.AppCommonDialog;
import com.lorvizo.bases.component.dialog.CameraPermissionRefuseDialog;
import com.lorvizo.business.setting.databinding.SettingActivityFeedbackBinding;

import java.util.ArrayList;
import java.util.List;

public class FeedbackActivity extends BaseActivity<SettingActivityFeedbackBinding> {

    /**
     * Stays 0 if there is no intent, is 1 when the "params_from" extra is absent, and is otherwise
     * the value passed to start; onResume logs it with the show event.
     */
    public int entrySource;
    /**
     * The three reasons built in initCreate, each starting unselected; they are copied into the
     * config builder.
     */
    public List<FeedbackReason> reasonItems;
    /**
     * Set when the camera permission is refused without a rationale, and dismissed in onResume
     * once the permission is held.
     */
    public CameraPermissionRefuseDialog cameraPermissionDialog;
    /**
     * Static, so it is shared by every instance and outlives this screen; only showSuccessDialog
     * reads it and clears it.
     */
    public static boolean pendingSuccessDialog;

    /**
     * Returns false and shows nothing unless the flag is set. The flag is cleared before the
     * dialog is built, so even if the title check throws, a second call will not try again.
     * isFarJump only picks the number logged with the success event: 1 when true, 4 when false.
     */
    public static boolean showSuccessDialog(Context context, boolean isFarJump) {
        if (!pendingSuccessDialog) {
            return false;
        }
        pendingSuccessDialog = false;
        AppCommonDialog.DialogParams dialogParams = new AppCommonDialog.DialogParams();
        dialogParams.context = context;
        dialogParams.title = ResourceUtils.getString(R.string.base_thank_your_feedback);
        dialogParams.message = ResourceUtils.getString(R.string.base_feedback_msg);
        dialogParams.imageRes = R.drawable.base_ic_successful;
        dialogParams.hideFirstButton = true;
        dialogParams.confirmText = ResourceUtils.getString(R.string.str_confirm);
        // The title comes from a string resource, so this throws only if that resource resolves to
        // empty text.
        if (TextUtils.isEmpty(dialogParams.title)) {
            throw new IllegalArgumentException("Dialog title is empty!");
        }
        AppCommonDialog dialog = new AppCommonDialog(dialogParams.context, dialogParams);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
        dialog.show();
        GalleryUtils.logAction("feedback", StringUtils.joinObjects("feedback_success", "_", isFarJump ? 1 : 4));
        return true;
    }

    @Override
    public void initCreate(Bundle savedInstanceState) {
        // The default of 1 applies when the extra is missing; a missing intent leaves entrySource
        // at 0.
        if (getIntent() != null) {
            entrySource = getIntent().getIntExtra("params_from", 1);
        }

        reasonItems = new ArrayList<>();
        reasonItems.add(new FeedbackReason(ResourceUtils.getString(R.string.setting_feedback_reason1), false));
        reasonItems.add(new FeedbackReason(ResourceUtils.getString(R.string.setting_feedback_reason2), false));
        reasonItems.add(new FeedbackReason(ResourceUtils.getString(R.string.setting_feedback_reason3), false));

        FeedbackConfig.FeedbackConfigBuilder configBuilder = new FeedbackConfig.FeedbackConfigBuilder();
        configBuilder.themeColor = R.color.page_main;
        configBuilder.headerImage = R.drawable.setting_ic_feedback_img;
        configBuilder.title = R.string.setting_help_and_feedback;
        configBuilder.titleTypeface = ResourcesCompat.getFont(this, R.font.lato_bold);
        configBuilder.titleTextSize = ResourceUtils.getDimension(R.dimen.dp_16);
        configBuilder.addPhotoFirstRes = R.drawable.setting_ic_fb_add_photo_first;
        configBuilder.addPhotoRes = R.drawable.setting_ic_fb_add_photo;
        configBuilder.feedbackTextColor = R.color.c1F2435;
        configBuilder.showReasons = true;
        // The limit is read again on the next line, so the description text always shows the same
        // count, 5, that the view enforces.
        configBuilder.maxPhotos = 5;
        configBuilder.showContact = false;
        configBuilder.description = ResourceUtils.getFormattedString(R.string.max_photos_text, configBuilder.maxPhotos);
        // Clearing first makes the builder's list hold exactly these three reasons, whatever it
        // held before.
        configBuilder.reasonItems.clear();
        configBuilder.reasonItems.addAll(reasonItems);
        configBuilder.reasonTitle = R.string.setting_cat_and_tsk;
        configBuilder.reasonTypeface = ResourcesCompat.getFont(this, R.font.lato_bold);
        configBuilder.reasonTextColor = R.color.white;
        configBuilder.reasonSelectedTextColor = R.color.white;
        configBuilder.reasonBackgroundRes = R.drawable.setting_bg_fb_reason_normal;
        configBuilder.reasonSelectedBackgroundRes = R.drawable.setting_bg_fb_reason_sel;
        configBuilder.disableAlpha = 0.5f;
        configBuilder.submitBackgroundRes = R.drawable.setting_bg_fb_submit;
        configBuilder.submitText = R.string.setting_feedback_submit;
        configBuilder.submitTextSize = R.dimen.sp_16;
        configBuilder.submitTypeface = ResourcesCompat.getFont(this, R.font.lato_black);
        FeedbackConfig config = new FeedbackConfig(configBuilder);
        mViewBinding.feedbackView.setFeedbackConfig(config);
        // The submitter keeps this activity, and onRequestPermissionsResult later casts the
        // callback back to FeedbackSubmitter to reach it.
        mViewBinding.feedbackView.setFeedbackCallback(new FeedbackSubmitter(this));

        // These tweaks go straight to the view's own input and submit children after the config is
        // applied.
        mViewBinding.feedbackView.getInputET().setHintTextColor(ResourceUtils.getColor(R.color.c838790));
        mViewBinding.feedbackView.getInputET().setTypeface(ResourcesCompat.getFont(this, R.font.lato_regular));
        mViewBinding.feedbackView.getSubmitTV().setAllCaps(true);
    }

    @Override
    public void initEvent() {
        super.initEvent();
        mViewBinding.rootView.findViewById(R.id.iv_back).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                finish();
            }
        });
    }

    @Override
    public int getNavigationBarColorId() {
        return R.color.c1F2435;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        FeedbackView feedbackView = mViewBinding.feedbackView;
        // A result that is not RESULT_OK is ignored, so a cancelled camera or gallery pick adds no
        // image.
        if (resultCode == RESULT_OK) {
            if (requestCode != 1001) {
                // 1002: image picked from the gallery
                if (requestCode == 1002 && data != null) {
                    // A failure while handling the picked uri is only printed, and the screen
                    // stays as it was.
                    try {
                        Uri uri = data.getData();
                        if (uri != null) {
                            feedbackView.handlePickedImage(uri);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // 1001: photo taken with the camera into the view's output uri
                Uri cameraUri = feedbackView.getCameraUri();
                if (cameraUri != null) {
                    feedbackView.handlePickedImage(cameraUri);
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        FeedbackView feedbackView = mViewBinding.feedbackView;
        // Only the camera request code is handled; any other code goes straight to super.
        if (requestCode == 1001) {
            Activity activity = null;
            // An empty result array, as when the request is interrupted, is treated as a denial.
            if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Context context = feedbackView.getContext();
                // launchCamera needs an Activity, so when the view's context is not one, a grant
                // launches nothing.
                if (context instanceof Activity) {
                    activity = (Activity) context;
                }
                if (activity != null) {
                    feedbackView.launchCamera(activity);
                }
            } else {
                Context context = feedbackView.getContext();
                // camera permission denied permanently: explain how to enable it
                if (!ActivityCompat.shouldShowRequestPermissionRationale(
                        context instanceof Activity ? (Activity) context : activity, "android.permission.CAMERA")) {
                    FeedbackListener callback = feedbackView.getFeedbackCallback();
                    if (callback != null) {
                        // This cast relies on the callback being the FeedbackSubmitter installed
                        // in initCreate.
                        FeedbackActivity target = ((FeedbackSubmitter) callback).activity;
                        target.cameraPermissionDialog = CameraUtils.showCameraPermissionDialog(0, target.thisActivity());
                    }
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This covers a user who grants the camera permission elsewhere and comes back while the
        // explanation dialog is still open.
        if (cameraPermissionDialog != null && cameraPermissionDialog.isShowing()) {
            if (CameraUtils.hasCameraPermission(this)) {
                cameraPermissionDialog.dismiss();
            }
        }
        // Logged on every resume, not only the first, with entrySource joined to the event name.
        GalleryUtils.logAction("feedback", StringUtils.joinObjects("feedback_show", "_", entrySource));
    }

    @Override
    public boolean needLoadOpenAd() {
        return false;
    }

    @Override
    public boolean isNavVisible() {
        return true;
    }

    /**
     * from becomes entrySource. NEW_TASK is added only for a context that is not an Activity,
     * because starting an activity from such a context needs it.
     */
    public static void start(Context context, int from) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        intent.putExtra("params_from", from);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

}
