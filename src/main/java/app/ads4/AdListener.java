package app.ads4;

import app.ads2.BaseAd;

/**
 * 广告监听接口，用于处理广告加载、显示和点击的回调。
 *
 * @param <T> 广告类型参数
 */
public interface AdListener<T> {

    /**
     * 开始加载广告时回调。
     */
    void onAdStartLoad();

    /**
     * 广告加载成功时回调。
     *
     * @param ad 加载成功的广告对象
     */
    boolean onAdLoadSuccess(T ad);

    /**
     * 广告加载失败时回调。
     */
    void onAdLoadFail();

    /**
     * 广告显示时回调。
     */
    void onAdShow();

    /**
     * 广告显示时回调，包含基础广告对象。
     *
     * @param ad 基础广告对象
     */
    void onAdShow(BaseAd ad);

    /**
     * 广告点击时回调。
     */
    void onAdClick();

    /**
     * 广告点击时回调，包含基础广告对象。
     *
     * @param ad 基础广告对象
     */
    void onAdClick(BaseAd ad);

    /**
     * 广告关闭时回调。
     */
    void onAdClose();

    /**
     * 广告禁用时回调。
     */
    void onAdDisable();
}
