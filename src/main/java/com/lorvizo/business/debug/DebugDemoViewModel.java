package com.lorvizo.business.debug;

import androidx.lifecycle.MutableLiveData;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.component.activitys.BaseLifeCycleViewModel;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;

import locale.LocaleHelper;
import res.ResourceUtils;

public class DebugDemoViewModel extends BaseLifeCycleViewModel {
    public MutableLiveData<List<DebugItem>> items = new MutableLiveData<>();

    /**
     * Zero or negative returns "0" with no unit. The unit index is floor(log1024(size)); for
     * example, 1536 gives index 1 and "1.5" plus the KB unit. Sizes must stay below 1024^5, since
     * the units array has five entries. Separators follow LanguageUtils' locale.
     */
    public static String formatSize(long size) {
        if (size <= 0)
            return "0";
        String[] units = new String[]{ResourceUtils.getString(
                R.string.size_unit_B
        ), ResourceUtils.getString(R.string.size_unit_kb), ResourceUtils.getString(R.string.size_unit_Mb), ResourceUtils.getString(
                R.string.size_unit_gb
        ), ResourceUtils.getString(R.string.hider_size_unit_tb)};
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        return new DecimalFormat("#,##0.#", new DecimalFormatSymbols(LocaleHelper.getSavedLocale()))
                .format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    @Override
    public void onCleared() {
        super.onCleared();
    }
}
