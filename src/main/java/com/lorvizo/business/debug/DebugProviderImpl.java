package com.lorvizo.business.debug;

import android.app.Application;

import com.lorvizo.bases.router.provider.DebugProvider;

/**
 * DebugProvider 实现
 * 提供广告配置ID获取
 */
public class DebugProviderImpl implements DebugProvider {

    /**
     * Every getter reads AdConfigStore's instance on each call. Nothing is cached here.
     */
    public String getAdBanner() {
        return AdConfigStore.getInstance().bannerId;
    }

    public String getAdFull() {
        return AdConfigStore.getInstance().fullId;
    }

    public String getAdNative() {
        return AdConfigStore.getInstance().nativeId;
    }

    /**
     * Nothing to set up at start: the getters read the store on each call.
     */
    @Override
    public void onApplicationCreate(Application application) {
    }
}
