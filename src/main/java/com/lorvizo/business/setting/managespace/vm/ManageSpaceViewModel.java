/*
 * Holds two single-event LiveData slots for used and total space, each a pair of a long and a
 * string, and turns a byte count into localized size text with a unit.
 */
package com.lorvizo.business.setting.managespace.vm;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.component.activitys.BaseLifeCycleViewModel;

import kotlin.Pair;

import locale.LocaleHelper;

import res.ResourceUtils;


import ui.livedata.SingleEventLiveData;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public class ManageSpaceViewModel extends BaseLifeCycleViewModel {

  public SingleEventLiveData<Pair<Long, String>> usedSpace;
  public SingleEventLiveData<Pair<Long, String>> totalSpace;

  public ManageSpaceViewModel() {
    usedSpace = new SingleEventLiveData<>();
    totalSpace = new SingleEventLiveData<>();
  }

  /**
   * 对文件大小进行格式化输出
   *
   * @param size {@code long} 字节数
   * @return {@code String} 返回结果包括数字+单位(B, KB, MB, GB, TB)
   */
  public String formatSize(long size) {
    // Index i holds the unit for 1024^i bytes, so the order here must match the digitGroups index
    // computed below.
    final String[] units = new String[]{
        ResourceUtils.getString(R.string.category_detail_unit_bytes),
        ResourceUtils.getString(R.string.category_detail_unit_kb),
        ResourceUtils.getString(R.string.category_detail_unit_mb),
        ResourceUtils.getString(R.string.category_detail_unit_gb),
        ResourceUtils.getString(R.string.unit_tb)
    };

    int digitGroups;
    // Zero and negative sizes skip the logarithm, which is undefined for them, and yield "0 " plus
    // the bytes unit.
    if (size <= 0) {
      return new StringBuilder("0 ").append(units[0]).toString();
    } else {
      // Base-1024 digit groups. For example, 1536 gives log10(1536)/log10(1024) ≈ 1.06, which
      // truncates to 1, so the text is "1.5" plus the KB unit.
      digitGroups = (int) (Math.log10(size) / Math.log10(1024));
      // The "#,##0.#" pattern keeps at most one decimal and groups thousands, using the separators
      // of the saved locale rather than the device default.
      return new DecimalFormat(
          "#,##0.#",
          new DecimalFormatSymbols(LocaleHelper.getSavedLocale())
      ).format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }
  }
}
