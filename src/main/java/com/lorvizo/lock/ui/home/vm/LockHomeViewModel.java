/*
 * Holds home-screen state for the app-lock list. That state covers tab titles chosen by level,
 * category keys, and LiveData for sectioned app lists, the selected tab and item, and one-shot
 * maps and lists. level starts at -1 and drives isAboveBase, isLevelTwo, getVisibleTitles and
 * getLevelCode. currentTitles follows level only after getVisibleTitles runs, because that method
 * is where it is reassigned. getOrCreateList fills a SparseArray of lists lazily by int key.
 */
package com.lorvizo.lock.ui.home.vm;

import android.util.SparseArray;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OneTimeLiveData;

import com.lorvizo.bases.component.activitys.BaseLifeCycleViewModel;

import app.appinfo.AppItem;

import res.ResourceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LockHomeViewModel extends BaseLifeCycleViewModel {

    // Tab titles shown while the level is below 1
    public final String[] defaultTitles = new String[]{
        ResourceUtils.getString(2131755197),
        ResourceUtils.getString(2131755645),
        ResourceUtils.getString(2131755721),
        ResourceUtils.getString(2131755732),
        ResourceUtils.getString(2131755610),
        ResourceUtils.getString(2131755158),
        ResourceUtils.getString(2131755262),
    };

    // Tab titles shown at level 1 and above
    public final String[] reducedTitles = new String[]{
        ResourceUtils.getString(2131755603),
        ResourceUtils.getString(2131755469),
    };

    /**
     * Set to defaultTitles by the constructor and changed only by getVisibleTitles.
     */
    public String[] currentTitles;
    /**
     * Seven keys, the same count as defaultTitles.
     */
    public static final String[] categories = new String[]{
        "All", "Recommended", "Social", "System", "Payment", "Player", "Games"
    };

    public MutableLiveData<SparseArray<List<AppItem>>> sectionsLiveData = new MutableLiveData<>();
    public MutableLiveData<Integer> tabIndex = new MutableLiveData<>();
    public MutableLiveData<AppItem> selectedItem = new MutableLiveData<>();
    public MutableLiveData<AppItem> pendingItem = new MutableLiveData<>();
    public OneTimeLiveData<HashMap<String, Integer>> nameCounts = new OneTimeLiveData<>();
    public OneTimeLiveData<List<AppItem>> listItems = new OneTimeLiveData<>();
    public OneTimeLiveData<HashMap<String, Integer>> badgeCounts = new OneTimeLiveData<>();
    public List<AppItem> items;
    public boolean loaded = false;

    // Level codes: 0=A, 1=B, 2=C, anything else D
    public int level = -1;

    public LockHomeViewModel() {
        currentTitles = defaultTitles;
    }

    /**
     * True for 1, 2 and any higher value; false for the initial -1 and for 0.
     */
    public boolean isAboveBase() {
        return level >= 1;
    }

    public boolean isLevelTwo() {
        return level == 2;
    }

    /**
     * For example, level -1 yields the seven default titles, while level 2 yields the two reduced
     * titles, and currentTitles is updated to match.
     */
    public String[] getVisibleTitles() {
        if (level >= 1) {
            currentTitles = reducedTitles;
        } else {
            currentTitles = defaultTitles;
        }
        return currentTitles;
    }

    /**
     * On a missing key the new empty list is stored before returning. For example, two calls with
     * i=3 return the same list, so items added between them are kept.
     */
    public final List<AppItem> getOrCreateList(SparseArray<List<AppItem>> sparseArray, int i) {
        List<AppItem> arrayList = sparseArray.get(i);
        if (arrayList == null) {
            arrayList = new ArrayList<>();
            sparseArray.put(i, arrayList);
        }
        return arrayList;
    }

    /**
     * The initial -1 and any value above 2 fall through to "D".
     */
    public String getLevelCode() {
        if (level == 0) {
            return "A";
        }
        if (level == 1) {
            return "B";
        }
        if (level == 2) {
            return "C";
        }
        return "D";
    }
}
