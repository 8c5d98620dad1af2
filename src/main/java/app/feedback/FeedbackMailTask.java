/*
 * Zips the given files, then on the activity's UI thread dismisses the progress dialog and opens
 * an email compose screen with the zip, or a fallback file, attached as a content URI. Zipping
 * runs on whatever thread calls run. The UI step is skipped entirely if the activity is already
 * finishing. The launch tries a preferred mail app first and falls back to any app that accepts
 * the send intent. When a launch succeeds and a callback was given, a static flag on
 * FeedbackActivity is set and the callback's activity is finished.
 */
package app.feedback;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import app.cloud3.CallbackAdapter;

import com.lorvizo.business.setting.feedback.FeedbackActivity;


import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FeedbackMailTask implements Runnable {
    public final Activity activity;
    public final Dialog progressDialog;
    public final String recipient;
    public final String subject;
    public final String content;
    /**
     * Target path the zip is written to; it is also the first choice of attachment.
     */
    public final String zipPath;
    /**
     * Attached instead when no file exists at zipPath, for example when zipping failed before the
     * archive was created.
     */
    public final String altPath;
    /**
     * Paths of files or directories to pack; blank entries are skipped by ZipUtils.
     */
    public final List paths;
    /**
     * Chooses startActivity with an extra flag (true) or startActivityForResult (false) for the
     * mail intent.
     */
    public final boolean newTask;
    public final MailUtils.MailCallback callback;

    /**
     * Arguments arrive in a different order from the fields: the file list and zip path first,
     * then activity, dialog, recipient, subject, body, fallback path, launch mode and callback.
     */
    public FeedbackMailTask(List list, String str, Activity activity, Dialog dialog, String str2, String str3, String str4, String str5, boolean z, MailUtils.MailCallback mailCallback) {
        this.paths = list;
        this.zipPath = str;
        this.activity = activity;
        this.progressDialog = dialog;
        this.recipient = str2;
        this.subject = str3;
        this.content = str4;
        this.altPath = str5;
        this.newTask = z;
        this.callback = mailCallback;
    }

    @Override
    public void run() {
        try {
            ZipUtils.zipFiles(this.paths, this.zipPath);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The mail is offered whether or not zipping succeeded.
            if (!this.activity.isFinishing()) {
                this.activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (FeedbackMailTask.this.progressDialog != null) {
                            FeedbackMailTask.this.progressDialog.dismiss();
                        }
                        Activity activity = FeedbackMailTask.this.activity;
                        String str = FeedbackMailTask.this.recipient;
                        String str2 = FeedbackMailTask.this.subject;
                        String str3 = FeedbackMailTask.this.content;
                        String str4 = FeedbackMailTask.this.zipPath;
                        String str5 = FeedbackMailTask.this.altPath;
                        boolean z = FeedbackMailTask.this.newTask;
                        ArrayList arrayList = new ArrayList();
                        Uri fileUri = null;
                        // The zip is preferred, and the fallback is checked only when zipPath has
                        // no file. If neither exists, or getFileUri returns null, the list stays
                        // empty and the mail opens with no attachment.
                        File file = new File(str4);
                        if (file.exists()) {
                            fileUri = MailUtils.getFileUri(activity, file, activity.getApplicationContext().getPackageName());
                        } else if (new File(str5).exists()) {
                            fileUri = MailUtils.getFileUri(activity, new File(str5), activity.getApplicationContext().getPackageName());
                        }
                        if (fileUri != null) {
                            arrayList.add(fileUri);
                        }
                        boolean z2 = false;
                        try {
                            Intent intent = new Intent("android.intent.action.SEND_MULTIPLE");
                            intent.setType("application/octet-stream");
                            intent.putExtra("android.intent.extra.EMAIL", new String[]{str});
                            intent.putExtra("android.intent.extra.SUBJECT", str2);
                            intent.putExtra("android.intent.extra.TEXT", str3);
                            intent.addFlags(1);
                            intent.putParcelableArrayListExtra("android.intent.extra.STREAM", arrayList);
                            // The first installed of two mail packages becomes the target; with
                            // neither installed no package is set, so Android resolves the intent
                            // among all apps that accept it.
                            if (MailUtils.isPackageInstalled(activity, "com.google.android.gm")) {
                                intent.setPackage("com.google.android.gm");
                            } else if (MailUtils.isPackageInstalled(activity, "com.android.email")) {
                                intent.setPackage("com.android.email");
                            }
                            if (z) {
                                intent.addFlags(268435456);
                                activity.startActivity(intent);
                            } else {
                                // The result comes back to this activity's onActivityResult under
                                // request code 327681.
                                activity.startActivityForResult(intent, 327681);
                            }
                            // Set as soon as a launch call returns without throwing; it does not
                            // confirm that a mail was actually sent.
                            z2 = true;
                        } catch (ActivityNotFoundException e3) {
                            // Retry without a preferred mail app.
                            try {
                                e3.printStackTrace();
                                // Same intent without setPackage, so any app handling
                                // SEND_MULTIPLE can take it, for example when the chosen package
                                // is installed but does not accept this intent.
                                Intent intent2 = new Intent("android.intent.action.SEND_MULTIPLE");
                                intent2.setType("application/octet-stream");
                                intent2.putExtra("android.intent.extra.EMAIL", new String[]{str});
                                intent2.putExtra("android.intent.extra.SUBJECT", str2);
                                intent2.putExtra("android.intent.extra.TEXT", str3);
                                intent2.putParcelableArrayListExtra("android.intent.extra.STREAM", arrayList);
                                if (z) {
                                    intent2.addFlags(268435456);
                                    activity.startActivity(intent2);
                                } else {
                                    activity.startActivityForResult(intent2, 327681);
                                }
                                z2 = true;
                            } catch (ActivityNotFoundException e4) {
                                // If no app at all can send, z2 stays false and the feedback
                                // screen is left open.
                                e4.printStackTrace();
                            }
                        }
                        // Only a successful launch changes anything here: it marks a success
                        // dialog as pending in the class-wide static field, then finishes the
                        // activity held by the callback.
                        if (FeedbackMailTask.this.callback != null) {
                            Activity feedbackActivity = (FeedbackActivity) ((CallbackAdapter) FeedbackMailTask.this.callback).activity;
                            if (z2) {
                                FeedbackActivity.pendingSuccessDialog = true;
                                feedbackActivity.finish();
                            }
                        }
                    }
                });
            }
        }
    }
}
