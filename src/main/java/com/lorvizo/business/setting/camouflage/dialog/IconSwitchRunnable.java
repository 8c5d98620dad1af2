package com.lorvizo.business.setting.camouflage.dialog;

import app.common.AppIconManager;
import app.helper.AppHelper;

/**
 * The step SetIconDialog runs once its processing animation has played: the launcher alias of the
 * current icon is disabled and the chosen one enabled (AppIconManager.switchAlias), the chosen
 * alias becomes the current one (also in the stored label), and the sheet closes.
 */
public final class IconSwitchRunnable implements Runnable {
    public final SetIconDialog dialog;
    public final int type;

    public IconSwitchRunnable(SetIconDialog dialog, int type) {
        this.dialog = dialog;
        this.type = type;
    }

    @Override
    public void run() {
        AppIconManager manager = AppIconManager.getInstance();
        manager.switchAlias(dialog.getContext(), dialog.currentIcon, dialog.selectedIcon);
        manager.currentAlias = dialog.selectedIcon;
        // stored as FakeIconController stores its switch, so the next start reads the same icon
        AppHelper.putString("fake_icon_label", dialog.selectedIcon.name);
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
