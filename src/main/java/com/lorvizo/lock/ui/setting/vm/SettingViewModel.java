/*
 * Holds the setting screen's row definitions as id arrays and builds the option lists for its
 * popups. loadItems picks one of two id sets by type, marks each option as selected from the
 * current LockSettings, and publishes the list, the type and the position as a PopupState through
 * resultLiveData for the view to observe.
 */
package com.lorvizo.lock.ui.setting.vm;

import androidx.lifecycle.MutableLiveData;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.component.activitys.BaseLifeCycleViewModel;

import java.util.ArrayList;
import java.util.List;

import settingpopup.PopupState;

import popup.ListItem;

import app.appinfo.SettingItem;

import app.lock.LockSettings;

public class SettingViewModel extends BaseLifeCycleViewModel {

    /**
     * Parallel with mainIconIds: index i of that array gives the icon for this entry, and 0 there
     * means no icon.
     */
    public final int[] mainItemIds = new int[] {
            2131755688, 2131755442, 2131755602, 1,
            2131755244, 2131755264,
            2131755511, 2131755008,
            2131755652,
    };
    public final int[] mainIconIds = new int[] {
            0, R.drawable.lock_ic_setting_applock, R.drawable.lock_ic_setting_password_type, 1,
            R.drawable.lock_ic_setting_fingerprint, 0,
            R.drawable.lock_ic_change_password, R.drawable.lock_ic_setting_vibration,
            R.drawable.lock_ic_relock_setting,
    };
    public final int[] subItemIds = new int[] {
            2131755608, 2131755909
    };

    public final int[] optionIds = new int[] {
            2131755649, 2131755650, 2131755651
    };

    public MutableLiveData<List<SettingItem>> itemsLiveData = new MutableLiveData<>(); //通过LiveData实现列表数据加载
    public MutableLiveData<PopupState> resultLiveData = new MutableLiveData<>(); //通过LiveData返回subItems到界面上显示
    public void loadItems(int type, int position) {
        // Any type other than 1 uses optionIds, but selection is set only for types 1 and 2; other
        // types leave selected at its default.
        int[] modelIds = type == 1 ? subItemIds : optionIds;
        List<ListItem> subItems = new ArrayList<ListItem>(modelIds.length);//加载item项
        for (int id : modelIds) {
            ListItem pItem = new ListItem(id);
            if (id == 2131755909) {
                pItem.checked = true;
            }
            // These two fields carry the unchecked and checked drawables, not an index.
            pItem.extra = R.drawable.base_ic_checkbox_unchecked;
            pItem.position = R.drawable.base_ic_checkbox_checked;

            if (type == 1) {
                if (id == 2131755608) {
                    // Type 1: the first option reflects pattern lock, and the other is selected
                    // when passwordType is 1.
                    pItem.selected = LockSettings.Holder.INSTANCE.isPatternLock();
                } else {
                    pItem.selected = LockSettings.Holder.INSTANCE.passwordType == 1;
                }
            } else if (type == 2) {
                // lockMode maps -1 to 2131755650, 0 to 2131755649 and any positive value to
                // 2131755651; for example, 5 selects the third option, and a value below -1
                // selects none.
                int lockMode = LockSettings.Holder.INSTANCE.lockMode;
                if (id == 2131755650) {
                    pItem.selected = (-1 == lockMode);
                } else if (id == 2131755649) {
                    pItem.selected = (lockMode == 0);
                } else {
                    pItem.selected = (lockMode > 0);
                }
            }
            subItems.add(pItem);
        }
        // setValue needs the main thread, so loadItems must be called there.
        resultLiveData.setValue(new PopupState(subItems, type, position));
    }

}
