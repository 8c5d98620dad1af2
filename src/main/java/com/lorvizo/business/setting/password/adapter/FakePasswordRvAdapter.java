/*
 * RecyclerView adapter with two row layouts, one for the add entry and one for each stored
 * password. It binds click listeners that reach the hosting activity through the listener field.
 */
package com.lorvizo.business.setting.password.adapter;

import android.content.Context;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.component.adapters.recyclerview.BaseMultiItemVbRecAdapter;
import com.lorvizo.business.setting.databinding.SettingItemAddFakePasswordBinding;
import com.lorvizo.business.setting.databinding.SettingItemFakePasswordBinding;

import app.common.StringUtils;

import res.ResourceUtils;

import ui.item.PasswordMenuItem;

import adapterbase.BindingViewHolder;
import adapterbase.MultiItem;

public class FakePasswordRvAdapter extends BaseMultiItemVbRecAdapter {

  public final ItemListener listener;

  public FakePasswordRvAdapter(Context context, ItemListener listener) {
    super(context, null);
    this.listener = listener;
    // 257: 添加密码项, 258: 密码项
    layoutClasses.put(257, SettingItemAddFakePasswordBinding.class);
    layoutClasses.put(258, SettingItemFakePasswordBinding.class);
  }

  @Override
  public void bindItem(BindingViewHolder helper, MultiItem item, int position) {
    final PasswordMenuItem toolBarItem = (PasswordMenuItem) item;
    switch (helper.viewType) {
      case 258:
        final SettingItemFakePasswordBinding root = helper.getBinding(SettingItemFakePasswordBinding.class);
        // The position is stored on the delete icon so DeletePasswordClickListener can tell which
        // row was tapped.
        root.deleteIcon.setTag(R.id.item_position, position);
        // The label is the upper-cased fake-password string, the position, a full-width colon and
        // the password. Since the add entry holds 0, the first password at position 1 with text
        // "1234" reads as the label followed by "1：1234".
        root.passwordText.setText(StringUtils.joinObjects(ResourceUtils.getString(R.string.setting_fake_password).toUpperCase(), position, "：", toolBarItem.text));
        root.deleteIcon.setOnClickListener(new DeletePasswordClickListener(FakePasswordRvAdapter.this));
        break;
      case 257:
        helper.itemView.setOnClickListener(new AddPasswordClickListener(FakePasswordRvAdapter.this));
        break;
    }
  }


  /**
   * Has no methods. Listeners cast it back to FakePasswordActivity, so any implementation passed
   * in must be that activity.
   */
  public interface ItemListener {

  }

}
