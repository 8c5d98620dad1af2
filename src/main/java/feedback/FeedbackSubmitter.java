/*
 * Collects a user's feedback and hands it to a FeedbackMailTask on a background thread. submit
 * records the picked reasons by their 1-based positions and shows a loading dialog that outside
 * taps cannot close. It then builds the subject and report text and gathers the log directory and
 * any chosen images into a file list. Finally it deletes any old data.zip in the app files
 * directory and queues the task on a shared executor.
 */
package feedback;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import app.cloud3.CallbackAdapter;
import app.common.StringUtils;
import app.detail.GalleryUtils;
import app.feedback.ExecutorHolder;
import app.feedback.FeedbackMailTask;
import app.feedback.MailUtils;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.business.setting.feedback.FeedbackActivity;

import model.FeedbackListener;

import model.FeedbackReason;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import res.ResourceUtils;


import util.log.LogHelper;

public class FeedbackSubmitter implements FeedbackListener {

    public final FeedbackActivity activity;

    public FeedbackSubmitter(FeedbackActivity activity) {
        this.activity = activity;
    }

    public void submit(String text, List<FeedbackReason> selectedModel, List<String> selected_images, int type) {

        final FeedbackActivity cachedActivity = this.activity;
        if (selectedModel != null && !selectedModel.isEmpty()) {
            StringBuilder r = new StringBuilder();
            // Each code is the position in reasonItems plus one, followed by ';', in reasonItems
            // order; the last ';' is then cut off, so picking the first and third reasons gives
            // "1;3".
            for (int i = 0; i < cachedActivity.reasonItems.size(); i++) {
                if (selectedModel.contains(cachedActivity.reasonItems.get(i))) {
                    r.append(i + 1);
                    r.append(";");
                }
            }
            String reason = r.substring(0, r.length() - 1);
            GalleryUtils.logAction("feedback", StringUtils.joinObjects("feedback_submit", "_", reason));
        }

        // The dialog is shown before the report is built and is passed to the mail task together
        // with the file list and zip path.
        Dialog dialog = new AlertDialog.Builder(cachedActivity).setView(R.layout.base_dialog_loading).create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);

        // 邮件描述
        String appName = ResourceUtils.getString(R.string.app_name);
        String logFile = LogHelper.getLogDirectory(cachedActivity);
        String subject = ResourceUtils.getFormattedString(2131755736, appName);
        CallbackAdapter onSendDone = new CallbackAdapter(cachedActivity, 4);

        dialog.show();
        String sendText = MailUtils.buildReport(cachedActivity, text, type);

        String zipFileName =
                new StringBuilder().append(cachedActivity.getFilesDir().getAbsolutePath()).append(File.separator).append("data.zip").toString();
        File file = new File(zipFileName);

        // A data.zip left at this path by an earlier submission is deleted before the task is
        // created.
        if (file.exists()) {
            file.delete();
        }
        ArrayList<String> files = new ArrayList<>();
        // The log path is added only when it is non-empty and exists on disk, and any chosen
        // images follow it in the list.
        if (!TextUtils.isEmpty(logFile) && new File(logFile).exists()) {
            files.add(logFile);
        }

        if (selected_images != null && !selected_images.isEmpty()) {
            files.addAll(selected_images);
        }

        ExecutorHolder.getInstance();
        FeedbackMailTask task = new FeedbackMailTask(files, zipFileName, cachedActivity, dialog, "support@mail.example",
                subject, sendText, logFile, false, onSendDone);
        // The executor is a static field on ExecutorHolder; a three-thread pool is created only
        // while it is null, and later calls reuse it.
        if (ExecutorHolder.executor == null) {
            ExecutorHolder.executor = Executors.newFixedThreadPool(3);
        }
        ExecutorHolder.executor.execute(task);
    }


}
