/*
 * Adds nothing to BaseLifeCycleViewModel and only gives it a distinct type.
 */
package com.lorvizo.business.setting.settings.vm;

import com.lorvizo.bases.component.activitys.BaseLifeCycleViewModel;

public class SettingViewModel extends BaseLifeCycleViewModel {

}
