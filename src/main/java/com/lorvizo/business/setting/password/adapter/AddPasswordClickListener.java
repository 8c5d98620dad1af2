/*
 * Click handler for the add entry that opens the calculator screen and logs the click.
 */
package com.lorvizo.business.setting.password.adapter;

import app.detail.GalleryUtils;

import android.view.View;

import com.lorvizo.business.setting.password.FakePasswordActivity;

import ui.listener.DebouncedClickListener;

public class AddPasswordClickListener extends DebouncedClickListener {

  public final FakePasswordRvAdapter adapter;

  public AddPasswordClickListener(FakePasswordRvAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public void onDebouncedClick(View v) {
    // The cast works only because FakePasswordActivity builds the adapter with itself as the
    // listener.
    final FakePasswordActivity activity = (FakePasswordActivity) adapter.listener;
    // Passes 96 along with the activity to GalleryUtils.openCalculator.
    GalleryUtils.openCalculator(activity.thisActivity(), 96);
    GalleryUtils.logAction("fake_password", "fake_add_click");
  }
}
