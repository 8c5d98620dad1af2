/*
 * Relays device-admin state changes into the app. When the user enables or disables this admin,
 * the receiver posts true or false on the "eventDeviceManager" Boolean channel of LiveEventBus, so
 * any observer of that key can react.
 */
package com.lorvizo.business.setting.utils.devicemanager;

import android.app.admin.DeviceAdminReceiver;
import android.content.Context;
import android.content.Intent;

import com.jeremyliao.liveeventbus.LiveEventBus;

public class DeviceManagerReceiver extends DeviceAdminReceiver {

    @Override
    public void onDisabled(Context context, Intent intent) {
        super.onDisabled(context,intent);
        LiveEventBus.get("eventDeviceManager", Boolean.class).post(false);
    }

    @Override
    public void onEnabled(Context context, Intent intent) {
        super.onEnabled(context,intent);
        LiveEventBus.get("eventDeviceManager", Boolean.class).post(true);
    }

}
