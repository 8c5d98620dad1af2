/*
 * Stand-in for Flutter's FlutterEngine (io.flutter:flutter_embedding_release, not served). There
 * is no Flutter engine in this build: the app only keeps a reference of this type
 * (FlutterBridge.flutterEngine), which nothing sets.
 */
package io.flutter.embedding.engine;

public class FlutterEngine {
}
