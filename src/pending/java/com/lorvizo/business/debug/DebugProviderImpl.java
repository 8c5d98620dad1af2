package com.lorvizo.business.debug;

import com.lorvizo.bases.router.provider.DebugProvider;

/**
 * DebugProvider 实现
 * 提供广告配置ID获取
 */
public class DebugProviderImpl implements DebugProvider {

    /**
     * Every getter reads AdConfigStore's instance on each call. Nothing is cached here.
     */
    @Override
    public String getAdBanner() {
        return AdConfigStore.getInstance().bannerId;
    }

    @Override
    public String getAdFull() {
        return AdConfigStore.getInstance().fullId;
    }

    @Override
    public String getAdNative() {
        return AdConfigStore.getInstance().nativeId;
    }
}
