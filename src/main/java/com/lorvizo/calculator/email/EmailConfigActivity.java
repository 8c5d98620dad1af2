/*
 * Hosts the email flow in a single fragment slot. initCreate verifies the app signature, then uses
 * the "setEmailType" extra to choose a verify fragment for password reset or a type-selection
 * fragment for setting an email, and sets fragmentIndex to page 0. initEvent observes
 * fragmentIndex and commits a transaction that attaches the fragment at that index to the content
 * view. While an email is being set and no "userEmail" is stored, the back key is routed to
 * backEvent instead of closing the activity.
 */
package com.lorvizo.calculator.email;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import app.base.activity.BaseViewModelActivity;
import app.helper.AppHelper;
import app.security2.IntegrityChecker;

import com.lorvizo.business.calculator.databinding.CalActivityEmailConfigBinding;
import com.lorvizo.calculator.email.vm.EmailViewModel;

import email.verify.EmailTypeFragment;
import email.verify.EmailVerifyFragment;

import java.nio.charset.Charset;
import java.util.Arrays;

import kotlin.text.Charsets;

public class EmailConfigActivity extends BaseViewModelActivity<CalActivityEmailConfigBinding, EmailViewModel> {

    /**
     * Holds one fragment, filled at index 0 (PAGE_SELECT_EMAIL) in initCreate, so any other index
     * passed to configFragments is out of range.
     */
    private final Fragment[] fragments = new Fragment[1];

    /**
     * Returns an uncommitted transaction that the caller must commit. The add is skipped when the
     * fragment is already attached, so a repeated index does not stack a second copy on
     * android.R.id.content.
     */
    private FragmentTransaction configFragments(int index){
        Fragment fragment = this.fragments[index];
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if(!fragment.isAdded()){
            transaction.add(android.R.id.content, fragment);
        }
        return transaction;
    }

    @Override
    public boolean needLockByCal() {
        return true;
    }

    /**
     * Always launches in reset-password mode. Without this extra, the activity falls back to
     * EMAIL_SET.
     */
    public static void start(Context context){
        Intent intent = new Intent(context, EmailConfigActivity.class);
        intent.putExtra("setEmailType", EmailViewModel.EMAIL_RESET_PSW);
        context.startActivity(intent);
    }

    @Override
    public boolean useImmersiveStatusBar() {
        return false;
    }

    @Override
    public void initCreate(Bundle savedInstanceState) {

        //威胁监测
        try {
            // A substring of the signature text is compared with a stored expected value. A
            // signature too short for this substring throws, and the catch below halts the process
            // just as a mismatch does.
            String signature = IntegrityChecker.readSignature(this).substring(1891, 1922);
            Charset charset = Charsets.UTF_8;
            byte[] signatureBytes = signature.getBytes(charset);
            byte[] expectedBytes = "a8c80e2590180c9aa1eebe2c6881b8b".getBytes(charset);
            // The parity of the current time picks the check: an even value takes the prefix
            // comparison, an odd one the full Arrays.equals comparison.
            if(System.currentTimeMillis() % 2 == 0L){
                // only a randomly sized prefix is compared on this path
                int lastIndex = IntegrityChecker.random.nextInt(0, signatureBytes.length / 2);
                boolean matched = true;
                // The bound is inclusive. For a 31-byte slice, lastIndex falls in 0..14, because
                // nextInt excludes its upper bound of 15, so between 1 and 15 leading bytes are
                // compared.
                for(int i = 0; i <= lastIndex; i++){
                    if(signatureBytes[i] != expectedBytes[i]){
                        matched = false;
                        break;
                    }
                }
                if(!matched){
                    IntegrityChecker.haltProcess();
                    throw null;
                }
            }
            else if(!Arrays.equals(expectedBytes, signatureBytes)){
                IntegrityChecker.haltProcess();
                throw null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception while reading, slicing or comparing the signature ends the same way as
            // a mismatch.
            IntegrityChecker.haltProcess();
            throw null;
        }

        checkScreenShort();
        // Resizes the window when the soft keyboard opens, so input fields in the hosted fragments
        // stay visible.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        EmailViewModel viewModel = this.mViewModel;
        Intent intent = this.getIntent();
        Fragment[] fragments = this.fragments;
            /*
              设置邮件 ：   1
              重置密码 ：   3
             */
        viewModel.emailType = intent.getIntExtra("setEmailType", EmailViewModel.EMAIL_SET);
        // A missing extra means EMAIL_SET (1). Only 3 takes the reset path; any other value goes
        // to the type fragment, which receives that value as bindType.
        if(EmailViewModel.EMAIL_RESET_PSW == viewModel.emailType){
            EmailVerifyFragment fragment = new EmailVerifyFragment();
            fragment.fromResetPassword = true;
            fragments[0] = fragment;
        }
        else{
            AppHelper.getBoolean("userNeedSetEmail",false);
            int fragmentIndex = viewModel.emailType;
            EmailTypeFragment fragment = new EmailTypeFragment();
            fragment.bindType = fragmentIndex;
            fragments[EmailViewModel.PAGE_SELECT_EMAIL] = fragment;
        }
        // Setting page 0 drives the observer registered in initEvent. LiveData hands its latest
        // value to an observer when it becomes active, so the value is not lost if observation
        // starts afterwards.
        viewModel.fragmentIndex.setValue(EmailViewModel.PAGE_SELECT_EMAIL);
    }

    @Override
    public void initEvent() {
        this.mViewModel.fragmentIndex.observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                int index = (int)o;
                // Each new value commits a fresh transaction for that page.
                configFragments(index).commit();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        EmailViewModel viewModel = this.mViewModel;
        // Only the first press of back (repeat count 0) is consumed, in set-email mode with no
        // saved "userEmail". It is reported on backEvent as "activityBack", and returning true
        // keeps the activity open.
        if(EmailViewModel.EMAIL_SET == viewModel.emailType && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0 && null == AppHelper.getString("userEmail", null)){
            viewModel.backEvent.setValue("activityBack");
            return true;
        }
        else
            return super.onKeyDown(keyCode, event);
    }

}
