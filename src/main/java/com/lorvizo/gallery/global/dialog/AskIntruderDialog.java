/*
 * Bottom sheet that reports an intruder event: the app name plus the date and time from
 * intruderInfo, and that app's icon. initData builds the date and the zero-padded time, ordered by
 * locale, and fills a formatted resource string. Click listeners are attached on attach and
 * removed on detach. show() and onClick each report to LockProvider through setAskIntruderCount
 * when one is registered.
 */
package com.lorvizo.gallery.global.dialog;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.component.dialog.BaseBottomSheetDialog;
import com.lorvizo.bases.router.provider.LockProvider;
import com.lorvizo.gallery.databinding.GalleryDialogAskIntruderBinding;

import app.dialog.DialogClickListener;
import app.gallery.ops.FileDisplayUtils;
import app.common.StringUtils;
import app.helper.DateFormatUtil;
import app.registry.ServiceRegistry;
import app.storage2.IntruderInfo;
import locale.LocaleHelper;
import res.ResourceUtils;

import java.util.Calendar;
import java.util.Date;

public class AskIntruderDialog extends BaseBottomSheetDialog<GalleryDialogAskIntruderBinding> implements View.OnClickListener {
    public DialogClickListener listener;
    /**
     * Must be set before initData runs; when it is null the dialog shows no text or icon.
     */
    public IntruderInfo intruderInfo;

    public AskIntruderDialog(Context context) {
        super(context, R.style.BottomSheetDialog);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (intruderInfo == null) return;
        long timestamp = intruderInfo.timestamp;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(timestamp));
        DateFormatUtil.formatDateTime(LocaleHelper.getSavedLocale(), timestamp);
        int year = calendar.get(Calendar.YEAR);
        String monthName = FileDisplayUtils.getMonthName(calendar.get(Calendar.MONTH));
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        calendar.get(Calendar.DAY_OF_WEEK);
        // Hour and minute are padded to two digits, so 9:05 shows as 09:05.
        String hour = String.valueOf(calendar.get(Calendar.HOUR_OF_DAY));
        String minute = String.valueOf(calendar.get(Calendar.MINUTE));
        if (hour.length() == 1) {
            hour = "0" + hour;
        }
        if (minute.length() == 1) {
            minute = "0" + minute;
        }
        calendar.getFirstDayOfWeek();

        Pair<String, String> timePair = null;
        // In both branches first holds the date and second the time.
        if (LocaleHelper.isChineseLanguage()) {
            // 中文样式：2024年5月19日,  12:00
            timePair = new Pair<>(StringUtils.joinObjects(year, "年", monthName, day, "日,"), StringUtils.joinObjects(hour, ":", minute));
        } else {
            // 英文样式：May 19,2024  14:00
            timePair = new Pair<>(StringUtils.joinObjects(monthName, " ", day, ",", year), StringUtils.joinObjects(hour, ":", minute));
        }
        // The resource string takes the app name, then the time, then the date.
        String contentText = ResourceUtils.getFormattedString(2131755311, intruderInfo.appName, timePair.second, timePair.first);
        binding.contentText.setText(StringUtils.toSpanned(contentText));
        // A package that is not installed falls back to the default intruder icon.
        try {
            PackageManager pm = context.getPackageManager();
            Drawable appIcon = pm.getApplicationIcon(intruderInfo.packageName);
            binding.appIcon.setImageDrawable(appIcon);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            binding.appIcon.setImageResource(R.drawable.base_ic_intruder_default);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Listeners are set here and cleared on detach, so the buttons hold no reference to this
        // dialog while it is detached.
        binding.confirmButton.setOnClickListener(this);
        binding.cancelButton.setOnClickListener(this);
    }

    /**
     * Dismisses first. Only when a listener is set does it go on: selected is true only when the
     * clicked view's id is common_dialog_confirm. It then reports setAskIntruderCount(!selected,
     * false) to LockProvider and selected to the listener.
     */
    @Override
    public void onClick(View view) {
        dismiss();
        if (listener != null) {
            boolean selected = view.getId() == R.id.common_dialog_confirm;
            LockProvider instance = ServiceRegistry.get(LockProvider.class);
            if (instance != null) {
                instance.setAskIntruderCount(!selected, false);
            }
            listener.dialogClick(view, 0, selected);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        binding.confirmButton.setOnClickListener(null);
        binding.cancelButton.setOnClickListener(null);
        super.onDetachedFromWindow();
    }

    @Override
    public void show() {
        // Each show reports setAskIntruderCount(false, true) to a registered LockProvider.
        super.show();
        LockProvider instance = ServiceRegistry.get(LockProvider.class);
        if (instance != null) {
            instance.setAskIntruderCount(false, true);
        }
    }
}
