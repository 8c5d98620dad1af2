package app.ads.bridge

/**
 * Set as FlutterBridge.config once the Flutter side may be talked to: until then the bridge
 * answers nothing (isAdReady false, showAd does nothing, reads give the fallback).
 */
interface EventCallback
