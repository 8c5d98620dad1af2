/*
 * Bottom sheet that summarizes intruder records held in noticeInfo. initData shows a thumbnail of
 * the first record's file and a "+index" badge when index is positive. It also shows up to three
 * app icons and records in preferences that the notice was shown. The check button dismisses and
 * tells the listener true. The close button clears the new-intruder flag through LockProvider,
 * then dismisses.
 */
package com.lorvizo.gallery.global.dialog;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import veldaren.calculatorvault.photovault.hider.R;

import app.global.MainApplication;
import com.lorvizo.bases.component.dialog.BaseBottomSheetDialog;
import com.lorvizo.bases.router.provider.LockProvider;
import com.lorvizo.gallery.databinding.GalleryDialogNoticeIntruderBinding;

import java.util.List;

import app.common.AppIconManager;
import app.common.StringUtils;
import app.model3.FolderItemHolder;
import app.storage2.IntruderInfo;
import app.dialog.DialogClickListener;
import app.helper.AppHelper;
import app.registry.ServiceRegistry;
import image.FileManager;
import ui.listener.DebouncedClickListener;

public class NoticeIntruderDialog extends BaseBottomSheetDialog<GalleryDialogNoticeIntruderBinding> {
    public DialogClickListener listener;
    /**
     * Must be set before initData; a null holder or an empty record list leaves the views
     * untouched.
     */
    public FolderItemHolder noticeInfo;

    public NoticeIntruderDialog(Context context) {
        super(context, R.style.BottomSheetDialog);
    }

    @Override
    public void initListeners() {
        // Dismisses before calling the listener, so the callback runs with the dialog already
        // closed.
        binding.intruderCheck.setOnClickListener(new DebouncedClickListener() {
            public void onDebouncedClick(View view) {
                dismiss();
                if (listener != null) {
                    listener.dialogClick(view, 0, true);
                }
            }
        });

        // Close never calls the listener; it only clears the flag and dismisses.
        binding.closeButton.setOnClickListener(new DebouncedClickListener() {
            public void onDebouncedClick(View view) {
                LockProvider instance = ServiceRegistry.get(LockProvider.class);
                if (instance != null) {
                    instance.setNewIntruder(false);
                }
                dismiss();
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        List<IntruderInfo> items;
        // With no records the method returns before writing the shown flag.
        if (noticeInfo == null || (items = noticeInfo.items) == null || items.size() <= 0) {
            return;
        }
        IntruderInfo firstInfo = noticeInfo.items.get(0);
        if (firstInfo != null) {
            FileManager.loadThumbnail(binding.intruderNoticeIcon, R.drawable.base_ic_intruder_default, firstInfo.filePath);
        }
        // For example, index 4 shows "+4", and index 0 hides the badge.
        if (noticeInfo.index <= 0) {
            binding.intruderNoticeCount.setVisibility(View.GONE);
        } else {
            binding.intruderNoticeCount.setVisibility(View.VISIBLE);
            binding.intruderNoticeCount.setText(StringUtils.joinObjects("+", String.valueOf(noticeInfo.index)));
        }
        if (noticeInfo.items.size() <= 0) {
            binding.bg.setVisibility(View.GONE);
        } else {
            binding.bg.setVisibility(View.VISIBLE);
            // With more than three records the third slot becomes visible but its icon is not
            // loaded; records after the third get no slot.
            boolean isMoreApps = noticeInfo.items.size() > 3;
            for (int i = 0; i < noticeInfo.items.size(); i++) {
                IntruderInfo info = noticeInfo.items.get(i);
                if (i == 0) {
                    binding.intruderAppOne.setVisibility(View.VISIBLE);
                    loadAppIcon(info, binding.intruderAppOne);
                } else if (i == 1) {
                    binding.intruderAppTwo.setVisibility(View.VISIBLE);
                    loadAppIcon(info, binding.intruderAppTwo);
                } else if (i == 2) {
                    binding.intruderAppThree.setVisibility(View.VISIBLE);
                    if (!isMoreApps) {
                        loadAppIcon(info, binding.intruderAppThree);
                    }
                }
            }

        }

        // Written only when noticeInfo had records.
        AppHelper.putInt("intruderNoticeDialogShow", 1);
    }

    /**
     * This app's own package gets the current alias icon; any other package gets its installed
     * icon. Any exception, such as a package that is not installed, falls back to the default
     * intruder icon.
     */
    public final void loadAppIcon(IntruderInfo item, ImageView imageView) {
        if (MainApplication.label.equals(item.packageName)) {
            imageView.setImageResource(AppIconManager.getInstance().getCurrentAlias().kind);
        } else {
            try {
                PackageManager pm = context.getPackageManager(); // 获取 PackageManager 实例
                Drawable appIcon = pm.getApplicationIcon(item.packageName);
                imageView.setImageDrawable(appIcon);
            } catch (Exception e) {
                imageView.setImageResource(R.drawable.base_ic_intruder_default);
            }
        }
    }
}
