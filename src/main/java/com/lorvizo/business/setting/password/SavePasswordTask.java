/*
 * Background Runnable that stores one password in the lock-app DAO and then calls runAction(1) on
 * the activity's PasswordBackupManager.
 */
package com.lorvizo.business.setting.password;

import android.content.Context;

import app.global.MainApplication;

import app.storage2.TextHolder;

import com.lorvizo.database.db.HiderDatabase;

public class SavePasswordTask implements Runnable {

  public final FakePasswordActivity observer;
  public final String password;

  public SavePasswordTask(FakePasswordActivity observer, String password) {
    this.observer = observer;
    this.password = password;
  }

  @Override
  public void run() {
    final Context appContext = MainApplication.appContext;
    final String pwd = password;
    // The password is wrapped in a TextHolder for the insert.
    HiderDatabase.getInstance(appContext).lockAppInfoDao().insert(new TextHolder(pwd));

    // Relies on observer.task being assigned before this task was queued, which the
    // password-changed handler does.
    observer.task.runAction(1);
  }
}
