/*
 * Stand-in for Flutter's BinaryMessenger (io.flutter:flutter_embedding_release, not served): the
 * link to a Dart isolate that channel messages travel over. There is no engine in this build, so
 * nothing ever provides one and the app calls no member of it directly.
 */
package io.flutter.plugin.common;

public interface BinaryMessenger {
}
