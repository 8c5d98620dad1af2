/*
 * Asks the user to confirm deleting one password. It reads the row position that bindItem stored
 * on the delete icon and hands the activity and that position to a DeleteClickListener, which the
 * dialog invokes. The click is logged after the dialog is shown.
 */
package com.lorvizo.business.setting.password.adapter;

import app.detail.GalleryUtils;

import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.component.dialog.AppCommonDialog;
import com.lorvizo.business.setting.password.FakePasswordActivity;

import app.fakepassword.DeleteClickListener;

import app.common.StringUtils;

import res.ResourceUtils;

import ui.listener.DebouncedClickListener;

public class DeletePasswordClickListener extends DebouncedClickListener {

  public final FakePasswordRvAdapter adapter;

  public DeletePasswordClickListener(FakePasswordRvAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public void onDebouncedClick(View v) {
    final FakePasswordRvAdapter.ItemListener listener = adapter.listener;
    // This is the adapter position at bind time, which includes the add entry at 0. A view bound
    // without this tag would fail when the null tag is unboxed.
    final int itemPos = (int) v.getTag(R.id.item_position);
    final FakePasswordActivity activity = (FakePasswordActivity) listener;
    final DeleteClickListener clickListener = new DeleteClickListener(activity, itemPos);
    Spanned content = StringUtils.toSpanned(ResourceUtils.getString(R.string.setting_delete_password_dialog_content));

    final AppCommonDialog.Builder builder = new AppCommonDialog.Builder();
    builder.context = activity;
    builder.title = ResourceUtils.getString(R.string.vipcenter_delete);
    builder.message = content;
    builder.imageRes = R.drawable.base_ic_dialog_delete;
    // Both button labels are upper-cased before being passed to the dialog.
    builder.confirmText = ResourceUtils.getString(R.string.vipcenter_delete).toUpperCase();
    builder.cancelText = ResourceUtils.getString(R.string.base_dialog_cancel).toUpperCase();
    builder.clickListener = clickListener;
    // The dialog closes after either button is pressed.
    builder.dismissOnClick = true;
    builder.cancelOnTouchOutside = true;
    // Throws IllegalArgumentException if the delete title resource resolves to empty text.
    if (TextUtils.isEmpty(builder.title)) {
      throw new IllegalArgumentException("Dialog title is empty!");
    }
    new AppCommonDialog(builder.context, builder).show();
    GalleryUtils.logAction("fake_password", "fake_delete_click");
  }
}
