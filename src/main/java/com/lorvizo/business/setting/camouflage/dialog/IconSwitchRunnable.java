package com.lorvizo.business.setting.camouflage.dialog;

import app.common.AppIconManager;

/**
 * The step SetIconDialog runs once its processing animation has played: the launcher alias of the
 * current icon is disabled and the chosen one enabled (AppIconManager.switchAlias), the chosen
 * alias becomes the current one, and the sheet closes.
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
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
