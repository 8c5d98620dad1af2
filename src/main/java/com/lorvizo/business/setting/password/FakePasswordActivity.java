/*
 * Lists the stored fake passwords and lets the user add or delete them. On start, the passwords
 * are read from the database on the async task and applied to the adapter on a posted runnable,
 * with an "add_password" entry pinned at position 0. A new password arrives as a
 * "fakeSpacePasswordChanged" event. The handler saves it through SavePasswordTask, appends it to
 * the adapter at once, and shows a success dialog. The PasswordBackupManager in task is obtained
 * lazily on the first event, shared with SavePasswordTask, and released in onDestroy.
 */
package com.lorvizo.business.setting.password;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import veldaren.calculatorvault.photovault.hider.R;

import app.global.MainApplication;

import app.base.activity.BaseActivity;

import app.detail.GalleryUtils;

import app.fakepassword.SpacingDecoration;

import res.ResourceUtils;

import adapterbase.MultiItem;

import com.lorvizo.bases.component.dialog.AppCommonDialog;
import com.lorvizo.business.setting.databinding.SettingActivityFadePasswordBinding;
import com.lorvizo.business.setting.password.adapter.FakePasswordRvAdapter;
import com.lorvizo.business.setting.password.adapter.FakePasswordRvAdapter.ItemListener;
import com.lorvizo.database.db.HiderDatabase;
import com.jeremyliao.liveeventbus.LiveEventBus;

import hider.storage.PasswordBackupManager;

import ui.listener.DebouncedClickListener;

import ui.item.PasswordMenuItem;

import java.util.ArrayList;
import java.util.List;

public class FakePasswordActivity extends BaseActivity<SettingActivityFadePasswordBinding>
        implements ItemListener {

    public static final int DEFAULT_POSITION = 0;

    public FakePasswordRvAdapter adapter;
    public PasswordBackupManager task;

    /**
     * 启动本页面
     */
    public static void start(Context context) {
        // A non-Activity context has no task to start into, so FLAG_ACTIVITY_NEW_TASK is added
        // only in that case.
        final Intent intent = new Intent(context, FakePasswordActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void initCreate(Bundle savedInstanceState) {
        // The activity is passed as the ItemListener because the click listeners in the adapter
        // package cast that listener back to FakePasswordActivity.
        adapter = new FakePasswordRvAdapter(this, this);
        mViewBinding.rvPin.setAdapter(adapter);
        mViewBinding.rvPin.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        final int dp6Px = ResourceUtils.getDimensionPixelSize(R.dimen.dp_6);
        final int dp20Px = ResourceUtils.getDimensionPixelSize(R.dimen.dp_20);
        mViewBinding.rvPin.addItemDecoration(new SpacingDecoration(this, dp20Px, dp6Px));
    }

    @Override
    public boolean needLockByCal() {
        return true;
    }

    @Override
    @SuppressWarnings("ConstantConditions")
    public void initData() {
        bindAsyncTask().execute(new Runnable() {
            @Override
            public void run() {
                //获取所有的密码
                final HiderDatabase hiderDatabase = HiderDatabase.getInstance(MainApplication.appContext);
                // The database query runs inside execute, and the view updates are deferred to the
                // runnable posted below.
                final List<String> passwords = hiderDatabase.lockAppInfoDao().getAllPasswords();
                // 用于在主线程设置到adapter
                final List<MultiItem> items = new ArrayList<>();
                // 添加所有的密码到recyclerview视图
                for (String password : passwords) {
                    items.add(new PasswordMenuItem(password));
                }
                // 添加一个add
                items.add(DEFAULT_POSITION, new PasswordMenuItem("add_password"));

                bindAsyncTask().post(new Runnable() {
                    @Override
                    public void run() {
                        // The check uses passwords rather than items, because items always holds
                        // at least the add entry and would never be empty.
                        if (passwords.size() <= 0) {
                            mViewBinding.ivEmpty.setVisibility(View.VISIBLE);
                            mViewBinding.tvEmpty.setVisibility(View.VISIBLE);
                        } else {
                            mViewBinding.ivEmpty.setVisibility(View.GONE);
                            mViewBinding.tvEmpty.setVisibility(View.GONE);
                        }
                        adapter.setData(items);
                    }
                });
            }
        });
    }

    @Override
    public boolean useAsyncTask() {
        return true;
    }

    @Override
    public void initEvent() {
        super.initEvent();
        mViewBinding.ivBack.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                finish();
            }
        });
        // 设置密码成功后接收到消息需要新增到数据库
        LiveEventBus.get("fakeSpacePasswordChanged", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String password) {
                // 保存到数据库再更新ui
                if (task == null) {
                    // This must run before SavePasswordTask executes, since that task calls
                    // runAction on this field. The manager is obtained once and reused for later
                    // events.
                    task = PasswordBackupManager.obtain(false);
                }
                // The insert runs asynchronously, and the list below is updated without waiting
                // for it.
                bindAsyncTask().execute(new SavePasswordTask(FakePasswordActivity.this, password));
                // 添加到adapter中刷新ui
                adapter.ensureData();
                adapter.items.add(new PasswordMenuItem(password));
                adapter.ensureData();
                // The new password was appended after the add entry and any existing passwords, so
                // it sits at the last index.
                adapter.notifyItemInserted(adapter.items.size() - 1);
                // 显示一个保存密码成功的弹出框
                showSuccessPopAnimation();
                GalleryUtils.logAction("fake_password", "fake_conpsw_ok");
                // 列表不为空，隐藏空视图
                mViewBinding.ivEmpty.setVisibility(View.GONE);
                mViewBinding.tvEmpty.setVisibility(View.GONE);
            }
        });
    }

    @SuppressWarnings("UnusedReturnValue")
    private AppCommonDialog showSuccessPopAnimation() {
        final AppCommonDialog.Builder builder = new AppCommonDialog.Builder();
        builder.context = this;
        builder.title = ResourceUtils.getString(R.string.base_success);
        builder.message = ResourceUtils.getString(R.string.successfully_set_password);
        builder.imageRes = R.drawable.base_ic_successful;
        builder.hideFirstButton = true;
        builder.confirmText = ResourceUtils.getString(R.string.base_dialog_ok);
        builder.cancelOnTouchOutside = true;
        // Throws IllegalArgumentException if the success title resource resolves to empty text.
        if (TextUtils.isEmpty(builder.title)) {
            throw new IllegalArgumentException("Dialog title is empty!");
        }
        final AppCommonDialog dialog = new AppCommonDialog(builder.context, builder);
        dialog.show();
        return dialog;
    }

    @Override
    public void onDestroy() {
        // task stays null unless a password event arrived, so release happens only after a save
        // was requested.
        if (task != null) {
            task.release();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        GalleryUtils.logAction("fake_password", "fake_show");
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
