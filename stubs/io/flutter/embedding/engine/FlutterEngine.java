/*
 * Stand-in for Flutter's FlutterEngine (io.flutter:flutter_embedding_release, not served) running
 * the app's Flutter module, which can't be had either. Creating it starts the module's Dart side
 * (DartExecutor, a stand-in written from the host calls in app.ads.bridge) and attaches the module
 * to the host as its plugin registration would: FlutterBridge gets the application, the AdLoader
 * over the Dart side, the messenger that takes AdManager.preloadAd's slot requests, and its config
 * (the bridge answers the Dart side from then on).
 */
package io.flutter.embedding.engine;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import app.ads.bridge.AdLoader;
import app.ads.bridge.FlutterBridge;
import app.banner.AnalyticsLogger;
import io.flutter.embedding.engine.dart.DartExecutor;

public class FlutterEngine {

    private final DartExecutor dartExecutor;

    public FlutterEngine(@NonNull Context context) {
        dartExecutor = new DartExecutor(FlutterBridge.ChannelHandler.INSTANCE);
        FlutterBridge.INSTANCE.setApplication((Application) context.getApplicationContext());
        FlutterBridge.adLoader = new AdLoader(dartExecutor);
        FlutterBridge.messenger = dartExecutor::onHostMessage;
        FlutterBridge.INSTANCE.setConfig(AnalyticsLogger.defaultListener);
    }

    @NonNull
    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }
}
