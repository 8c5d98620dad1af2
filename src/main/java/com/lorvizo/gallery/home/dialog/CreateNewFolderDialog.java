/*
 * Bottom dialog with one text field, used either to name a new folder (mode 1) or to rename the
 * first of folderItems with its current name prefilled. Close, confirm and text-change handling
 * live in listener classes that receive this dialog. handleResult reports the outcome: success
 * goes to resultCallback, and failure shows an error message.
 */
package com.lorvizo.gallery.home.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import app.media.bean.ImageBean;

import veldaren.calculatorvault.photovault.hider.R;

import com.selvovan.basebusiness.PrivateViewModel;
import com.lorvizo.bases.component.dialog.BaseBottomDialog;
import com.lorvizo.bases.utils.task.SmartAsyncTask;
import com.lorvizo.gallery.databinding.GalleryDialogCreateFolderBinding;

import app.helper.FileUtils;

import java.util.List;

import dialog.listeners.CreateFolderCancelListener;
import dialog.listeners.CreateFolderConfirmListener;
import dialog.listeners.CreateFolderTextWatcher;

public class CreateNewFolderDialog extends BaseBottomDialog<GalleryDialogCreateFolderBinding> {
  public static final int DEFAULT_MODE = 0;

  /**
   * 1 selects create-folder; any other value, DEFAULT_MODE included, takes the rename path when
   * folderItems is non-empty.
   */
  public int mode;
  public int extra;
  public List<ImageBean> folderItems;
  public PrivateViewModel viewModel;
  public String nameText;
  public SmartAsyncTask asyncTask;

  /**
   * Set to true in initViews only when renaming a media item, whose extension is then held in
   * pathPrefix and kept out of the editable name.
   */
  public boolean hasPathPrefix = false;
  public String pathPrefix;
  public ResultCallback resultCallback;

  public CreateNewFolderDialog(Context context) {
    super(context, true);
  }

  @Override
  public void dismiss() {
    // The separate dialog field is closed first if it is showing, then this dialog itself.
    if(dialog!=null && dialog.isShowing()){
      dialog.dismiss();
    }
    super.dismiss();
  }

  @Override
  public void initViews(Bundle savedInstanceState) {
    // Clearing the alternate IME flag and forcing the soft input state visible bring up the
    // keyboard for the name field.
    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    if (1 == mode) {
      binding.titleView.setText(R.string.text_create_folder);
    } else if (folderItems != null && folderItems.size() > 0) {
      binding.titleView.setText(R.string.text_type_name);
      ImageBean targetItem = folderItems.get(0);
      if (null != targetItem.directoryBean) {
        hasPathPrefix = false;
        nameText = targetItem.directoryBean.folderName;
        binding.inputEdit.setText(nameText);
      } else if (null != targetItem.imageBean) {
        hasPathPrefix = true;
        // For example, with extension jpg and file name photo.jpg, pathPrefix is .jpg and the
        // field shows photo; replace removes every occurrence of the suffix, not only the last
        // one.
        pathPrefix = "." + FileUtils.getFileExtension(targetItem.imageBean.mimeType);
        nameText = FileUtils.getFileName(targetItem.imageBean.mimeType).replace(pathPrefix, "");
        binding.inputEdit.setText(nameText);
      }
      // Focusing the field selects the whole prefilled name, so typing replaces it.
      binding.inputEdit.setSelectAllOnFocus(true);
    }

    binding.closeView.setOnClickListener(new CreateFolderCancelListener(this));

    binding.actionButton.setOnClickListener(new CreateFolderConfirmListener(this));

    binding.inputEdit.addTextChangedListener(new CreateFolderTextWatcher(this));

    setOnShowListener(
        new DialogInterface.OnShowListener() {
          @Override
          public void onShow(DialogInterface dialog) {
            binding.inputEdit.requestFocus();
          }
        });

    setOnDismissListener(
        new DialogInterface.OnDismissListener() {
          @Override
          public void onDismiss(DialogInterface dialogInterface) {
            // Clears the field on dismissal so a reused dialog starts empty.
            binding.inputEdit.setText("");
          }
        });
  }

  public interface ResultCallback {
    public void onResult(Object result, boolean success);
  }

  /**
   * resId is used only on failure, as the error text. Failure closes the separate dialog field if
   * it is showing and leaves this dialog open with the error visible.
   */
  public final void handleResult(Object result, boolean success, int resId) {
    if (success) {
      if (null != resultCallback) {
        resultCallback.onResult(result, true);
      }
    } else {
      binding.errorTipView.setVisibility(View.VISIBLE);
      binding.errorTipView.setText(resId);
      if(dialog!=null && dialog.isShowing()){
        dialog.dismiss();
      }
    }
  }

}
