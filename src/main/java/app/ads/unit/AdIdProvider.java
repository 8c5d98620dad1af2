package app.ads.unit;

import app.ads2.InterstitialAd;

/**
 * 广告单元 ID 获取器
 */
public abstract class AdIdProvider extends InterstitialAd {

}
