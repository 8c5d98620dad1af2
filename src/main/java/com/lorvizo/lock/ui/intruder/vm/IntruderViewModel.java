/*
 * Builds the intruder record list for the screen on a background task and posts it as LiveData.
 * loadRecords reads every stored IntruderInfo, names each record after its app, marks unread rows
 * as read in the database and formats a display time per record. It then wraps the records as
 * SubItems behind an item inserted at index 0 that carries the record count, the camera permission
 * and the intruder switch. The shared items field is refilled on each run. Observers get a copy
 * inside an IntruderState through state, plus refreshEvent when any record was newly marked read.
 */
package com.lorvizo.lock.ui.intruder.vm;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import app.appinfo.AppItem;
import app.appinfo.SubItem;
import app.common.CameraUtils;
import app.common.StringUtils;
import app.global.MainApplication;
import app.lock.LockSettings;
import app.storage2.IntruderInfo;

import com.lorvizo.bases.component.activitys.BaseLifeCycleViewModel;
import com.lorvizo.bases.utils.task.SmartAsyncTask;
import com.lorvizo.database.db.HiderDatabase;
import veldaren.calculatorvault.photovault.hider.R;

import intruder.IntruderState;

import res.ResourceUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import locale.LocaleHelper;

public class IntruderViewModel extends BaseLifeCycleViewModel {

  /**
   * Receives one IntruderState per loadRecords run; postValue hands it to observers on the main
   * thread.
   */
  public MutableLiveData<IntruderState> state = new MutableLiveData<>();
  /**
   * The worker clears and refills this list on every run, so readers outside the task should use
   * the copy in state.
   */
  public final List<SubItem> items = new ArrayList<>();

  /**
   * Posted true only when a run marked at least one record as checked; never posted false here.
   */
  public MutableLiveData<Boolean> refreshEvent = new MutableLiveData<>();

  /**
   * Does nothing when no async task is set. A copy of the items list is put into the posted state,
   * so the next load does not change the list that the state holds.
   */
  public void loadRecords() {
    SmartAsyncTask asyncTask = this.asyncTask;
    if (asyncTask != null) {
      asyncTask.execute(
          new Runnable() {
            @Override
            public void run() {
              // Cleared before the query so items from an earlier run never mix with this one.
              items.clear();
              List<IntruderInfo> infos =
                  HiderDatabase.getInstance(MainApplication.appContext)
                      .fakeSpaceInfoDao()
                      .getAll();
              if (infos == null) {
                infos = new ArrayList<>();
              }
              try {
                if (infos.size() > 0) {
                  Map<String, Long> map = LockSettings.packageTimes;
                  List<AppItem> list = LockSettings.Holder.INSTANCE.appList;
                  if (list.size() > 0) {
                    // Groups records by package name so each app's name is applied to all its
                    // records in one pass over appList. Records under this app's own label take
                    // the app_name string and stay out of the grouping.
                    HashMap<String, List<IntruderInfo>> infoMap = new HashMap<>(infos.size());
                    for (IntruderInfo info : infos) {
                      if (TextUtils.equals(info.packageName, MainApplication.label)) {
                        info.appName = ResourceUtils.getString(R.string.app_name);
                        continue;
                      }
                      List<IntruderInfo> appRecords = infoMap.get(info.packageName);
                      if (appRecords == null) {
                        appRecords = new ArrayList<>();
                        infoMap.put(info.packageName, appRecords);
                      }
                      appRecords.add(info);
                    }
                    for (AppItem item : list) {
                      // folderName is matched against record package names; records with no
                      // matching AppItem keep the appName they already had.
                      List<IntruderInfo> appRecords = infoMap.get(item.folderName);
                      if (appRecords != null) {
                        String name = item.name;
                        for (IntruderInfo info : appRecords) {
                          info.appName = name;
                        }
                      }
                    }
                  }
                }
              } catch (Exception e) {
                e.printStackTrace();
              }

              // Set when any record was unread, so refreshEvent fires after the list is built.
              boolean hasRead = false;
              if (infos.size() > 0) {
                Iterator<IntruderInfo> iterator = infos.iterator();
                while (iterator.hasNext()) {
                  IntruderInfo info = iterator.next();
                  // Records without a package name are removed from infos itself, so the count and
                  // empty flag set later cover only the remaining records.
                  if (TextUtils.isEmpty(info.packageName)) {
                    iterator.remove();
                    continue;
                  }
                  // The row is marked checked in the database by its filePath, so the next load
                  // sees it as read.
                  if (!info.isChecked) {
                    HiderDatabase.getInstance(MainApplication.appContext)
                        .fakeSpaceInfoDao()
                        .updateChecked(info.filePath, 1);
                    hasRead = true;
                  }
                  SubItem item = new SubItem(info, 4);
                  long time = info.timestamp;
                  String data = "";
                  try {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(new Date(System.currentTimeMillis()));
                    // days are counted in the local time zone
                    TimeZone timeZone = TimeZone.getDefault();
                    long now = System.currentTimeMillis();
                    // Shifting by the zone offset before dividing by the milliseconds in a day
                    // gives a local day number. For example, with a +1 h offset, now at 00:30
                    // local and a record at 23:30 local the day before give numbers one apart, so
                    // dayCha is 1 and the text reads yesterday.
                    long nowTime = (now + timeZone.getOffset(now)) / 86400000L;
                    long dayCha;
                    calendar = Calendar.getInstance();
                    calendar.setTime(new Date(time));
                    dayCha = nowTime - (time + timeZone.getOffset(time)) / 86400000L;
                    int year = calendar.get(Calendar.YEAR);
                    int hour = calendar.get(Calendar.HOUR_OF_DAY);
                    // Hours and minutes are zero-padded to two digits, so 9:05 becomes 09:05.
                    String hourStr = hour < 10 ? StringUtils.joinObjects("0", hour) : String.valueOf(hour);
                    int min = calendar.get(Calendar.MINUTE);
                    String minStr = min < 10 ? StringUtils.joinObjects("0", min) : String.valueOf(min);
                    // 构造显示的时间
                    if (dayCha == 0) {
                      data = StringUtils.joinStrings(ResourceUtils.getString(R.string.intruder_days_today), "  ·  ", hourStr, ":", minStr);
                    } else if (dayCha == 1) {
                      data = StringUtils.joinStrings(ResourceUtils.getString(R.string.intruder_days_yesterday), "  ·  ", hourStr, ":", minStr);
                    } else {
                      // Older records, and future-dated ones where dayCha is negative, show the
                      // full date: year-month-day order for Chinese, otherwise month day, year.
                      boolean language = LocaleHelper.isChineseLanguage();
                      String monthStr = app.gallery.ops.FileDisplayUtils.getMonthName(calendar.get(Calendar.MONTH));
                      int day = calendar.get(Calendar.DAY_OF_MONTH);
                        if (language) {
                            data = StringUtils.joinObjects(year, "年", monthStr, day + "日· ", hourStr, ":", minStr);
                        } else {
                            data = StringUtils.joinStrings(monthStr, " ", String.valueOf(day), ", ", String.valueOf(year), "  ·  ", hourStr, ":", minStr);
                        }
                    }
                  } catch (Exception e) {
                    e.printStackTrace();
                  }
                  item.key = data;
                  items.add(item);
                }
              }
              // Built after filtering, so depth holds the number of records that remain.
              SubItem title = new SubItem(1);
              title.depth = infos.size();
              boolean hasCameraPermission = CameraUtils.hasCameraPermission(MainApplication.appContext);
              title.expanded = hasCameraPermission;
              Map<String, Long> map = LockSettings.packageTimes;
              title.selected = LockSettings.Holder.INSTANCE.intruderEnabled;
              // The intruder switch shows as off while camera permission is missing, whatever the
              // stored setting says.
              if (title.selected && !hasCameraPermission) {
                title.selected = false;
              }
              // Inserted at index 0 so it precedes every record item; the type 2 item is appended
              // only when no record remains.
              items.add(0, title);
              if (infos.size() <= 0) {
                SubItem empty = new SubItem(2);
                items.add(empty);
              }
              if (hasRead) {
                refreshEvent.postValue(true);
              }
              IntruderState intruderState = new IntruderState();
              intruderState.empty = !(infos.size() > 0);
              intruderState.items = new ArrayList<>(items);
              state.postValue(intruderState);
            }
          });
    }
  }
}
