package com.lorvizo.lock.ui.intruder.ac;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.lorvizo.bases.component.dialog.AppCommonDialog;
import com.lorvizo.lock.databinding.LockActivityIntruderDetailBinding;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;

import app.base.activity.BaseActivity;
import app.detail.GalleryUtils;
import app.intruder.IntruderDeleteListener;
import app.intruder.IntruderPageListener;
import app.intruder2.IntruderPagerAdapter;
import app.storage2.IntruderInfo;
import veldaren.calculatorvault.photovault.hider.R;

/**
 * Pages through the intruder selfies started from IntruderActivity (extras "intruderInfo", the
 * list, and "intruderInfo_position", the one tapped). The header shows the page's date and the
 * app it was taken over; the delete button asks, then IntruderDeleteTask removes the photo.
 */
public class IntruderDetailActivity extends BaseActivity<LockActivityIntruderDetailBinding> {

    public ArrayList<IntruderInfo> intruderList = new ArrayList<>();
    public int currentPosition;
    public IntruderPagerAdapter adapter;

    @Override
    public void initCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        ArrayList<IntruderInfo> list = intent.getParcelableArrayListExtra("intruderInfo");
        if (list == null || list.isEmpty()) {
            finish();
            return;
        }
        intruderList = list;
        currentPosition = Math.max(0, Math.min(intent.getIntExtra("intruderInfo_position", 0), list.size() - 1));
        mViewBinding.intruderDetailTitle.setLeftBack(v -> finish());
        adapter = new IntruderPagerAdapter(this, intruderList);
        mViewBinding.vpDetails.setAdapter(adapter);
        mViewBinding.vpDetails.setCurrentItem(currentPosition, false);
        mViewBinding.vpDetails.addOnPageChangeListener(new IntruderPageListener(this));
        mViewBinding.intruderDetailDelete.setOnClickListener(v -> confirmDelete());
        bindIntruderInfo();
        GalleryUtils.logAction("inselfie_file_detail", "inselfie_detail_show_1");
    }

    /** Shows the date and app of the current page. */
    public void bindIntruderInfo() {
        if (currentPosition < 0 || currentPosition >= intruderList.size()) {
            return;
        }
        IntruderInfo info = intruderList.get(currentPosition);
        mViewBinding.intruderDetailDate.setText(DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT)
                .format(new Date(info.timestamp)));
        CharSequence label = info.appName;
        PackageManager pm = getPackageManager();
        try {
            if (TextUtils.isEmpty(label)) {
                label = pm.getApplicationLabel(pm.getApplicationInfo(info.packageName, 0));
            }
            mViewBinding.intruderDetailImg.setImageDrawable(pm.getApplicationIcon(info.packageName));
            mViewBinding.intruderDetailImg.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            mViewBinding.intruderDetailImg.setVisibility(View.INVISIBLE);
        }
        mViewBinding.intruderLockApp.setText(label);
    }

    private void confirmDelete() {
        if (currentPosition < 0 || currentPosition >= intruderList.size()) {
            return;
        }
        AppCommonDialog.DialogParams params = new AppCommonDialog.DialogParams();
        params.context = this;
        params.title = getString(R.string.intruder_delete_title);
        params.message = getString(R.string.intruder_delete_message);
        params.confirmText = getString(R.string.intruder_delete_confirm);
        params.cancelText = getString(R.string.cancel);
        params.clickListener = new IntruderDeleteListener(this, intruderList.get(currentPosition));
        params.dismissOnClick = true;
        params.cancelOnTouchOutside = true;
        new AppCommonDialog(this, params).show();
        GalleryUtils.logAction("inselfie_delete_ask", "inselfie_delete_show_1");
    }
}
