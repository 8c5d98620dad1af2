/*
 * Shows a bottom-sheet confirmation whose confirm button counts down. Callers set message,
 * countdownSeconds and optionally clickListener before showing. initData fills the texts and gives
 * the button the count and this dialog as loop callback, and onAttachedToWindow starts the loop.
 * Each tick, handlerLoop relabels the button, and handlerLoopEnd restores full opacity. Both
 * buttons dismiss first, then report to clickListener with false for cancel and true for confirm.
 */
package com.lorvizo.calculator.email.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.dialog.DialogClickListener;
import app.loop.HandlerLoopListener;
import res.ResourceUtils;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.component.dialog.BaseBottomSheetDialog;
import com.lorvizo.business.calculator.databinding.CalDialogEmailConfirmBinding;

public class ConfirmEmailDialog extends BaseBottomSheetDialog<CalDialogEmailConfirmBinding> implements HandlerLoopListener{

    public DialogClickListener clickListener;
    public String message;
    /**
     * Length of the countdown. It must be set before initData, which passes it to the button and
     * shows it in the first label.
     */
    public int countdownSeconds;
    public String initialButtonText;
    /**
     * Built in initData from the upper-cased button text plus " (%ds)". For example, with a button
     * text of "CHANGE" and 5 seconds remaining, it yields "CHANGE (5s)".
     */
    public String countdownFormat;

    public ConfirmEmailDialog(Context context) {
        super(context, R.style.BottomSheetDialogNav);
        immersive = true;
    }

    @Override
    public void initListeners() {
        this.binding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if(ConfirmEmailDialog.this.clickListener != null){
                    ConfirmEmailDialog.this.clickListener.dialogClick(v,0,false);
                }
            }
        });
        this.binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if(ConfirmEmailDialog.this.clickListener != null){
                    ConfirmEmailDialog.this.clickListener.dialogClick(v,0,true);
                }
            }
        });
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Starts the countdown once the dialog is attached. It relies on initData having already
        // set the times and the loop callback.
        this.binding.confirmButton.startLoop(false);
    }

    @Override
    public boolean handlerLoop(int seconds) {
        // When seconds reaches countdownSeconds, the plain label is restored. Otherwise the
        // remaining count is shown: with countdownSeconds 5 and seconds 2, the label shows 3.
        if(seconds == this.countdownSeconds){
            this.binding.confirmButton.setText(initialButtonText);
        }
        else {
            this.binding.confirmButton.setText(String.format(countdownFormat, countdownSeconds - seconds));
        }
        return false;
    }

    @Override
    public void handlerLoopEnd() {
        ((CalDialogEmailConfirmBinding)this.binding).confirmButton.setAlpha(1.0F);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        this.setCanceledOnTouchOutside(false);
        this.binding.contentText.setText(this.message);
        this.binding.titleText.setText(R.string.notice);
        this.binding.cancelButton.setText(R.string.cancel);
        this.binding.confirmButton.setTimes(this.countdownSeconds);
        this.initialButtonText = ResourceUtils.getString(R.string.change).toUpperCase();
        this.binding.confirmButton.setEndText(R.string.change);
        this.binding.confirmButton.setText(initialButtonText);
        this.countdownFormat = TextUtils.concat(initialButtonText," (%ds)").toString();
        this.binding.confirmButton.setLoopCallback(this);
        // Overwrites the plain label set just above, so the button opens showing the full count.
        this.binding.confirmButton.setText(String.format(countdownFormat,this.countdownSeconds));
    }

}
