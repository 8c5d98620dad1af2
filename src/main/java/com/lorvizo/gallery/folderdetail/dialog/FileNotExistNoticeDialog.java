/*
 * Builds a bottom-sheet notice with a fixed title, icon, formatted message and two buttons.
 * Tapping the message opens the PreventAppUninstallActivity route with pageFrom 7. Cancel and
 * confirm each dismiss the sheet, then report defaultCode to dialogListener, if one is set, with
 * false or true.
 */
package com.lorvizo.gallery.folderdetail.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.component.dialog.BaseBottomSheetDialog;
import com.lorvizo.bases.databinding.BaseDialogBottomCommonBinding;

import app.dialog.DialogClickListener;

import app.router.Router;

import res.ResourceUtils;

import app.router.RouteRequest;

import app.common.StringUtils;

import ui.listener.DebouncedClickListener;

public class FileNotExistNoticeDialog extends BaseBottomSheetDialog<BaseDialogBottomCommonBinding> {

    /**
     * Both buttons send this as the code argument, so callers tell them apart only by the boolean.
     */
    public final static int defaultCode = 0;

    /**
     * Optional; when null, the buttons only dismiss the sheet.
     */
    public DialogClickListener dialogListener;

    public FileNotExistNoticeDialog(Context context) {
        super(context, R.style.BottomSheetDialog);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        this.setCanceledOnTouchOutside(true);
        /*
          设置标题
         */
        binding.title.setText(R.string.gallery_anbi_home_notice);

        /*
         * 设置内容样式以及文本内容
         */
        String checkPath = ResourceUtils.getFormattedString(R.string.gallery_setting_notice1, ResourceUtils.getString(R.string.albumhider_photohider_calculator_hider_string));
        // The message puts one string resource inside another and is converted to Spanned so
        // markup in the resource is rendered.
        binding.content.setText(StringUtils.toSpanned(checkPath));

        /*
          设置按钮文本
         */
        binding.cancel.setText(R.string.base_setting_cancle);
        binding.confirm.setText(R.string.base_service_policy_popup_close);

        /*
           dialog 设置内容样式
         */
        binding.cancel.setAllCaps(true);
        binding.confirm.setAllCaps(true);
        binding.cancel.setVisibility(View.VISIBLE);
        binding.close.setVisibility(View.VISIBLE);
        binding.icon.setImageResource(R.drawable.base_ic_password_note);

        // The close button ends up hidden because this later call overrides the earlier VISIBLE.
        binding.close.setVisibility(View.GONE);
        binding.cancel.setBackground(ResourceUtils.getDrawable(R.drawable.gallery_bg_dp12_ce372d));

        binding.content.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                RouteRequest request = Router.build("PreventAppUninstallActivity");
                request.arguments.putInt("pageFrom", 7);
                request.navigate(context, -1);
            }
        });

        binding.cancel.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                dismiss();
                // The sheet is dismissed before the callback runs, so the listener is called while
                // it is already closing.
                if (null != dialogListener) {
                    dialogListener.dialogClick(v,defaultCode,false);
                }
            }
        });

        binding.confirm.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                dismiss();
                if (null != dialogListener) {
                    dialogListener.dialogClick(v,defaultCode,true);
                }
            }
        });
    }
}
