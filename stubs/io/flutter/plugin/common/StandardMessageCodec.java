/*
 * Stand-in for Flutter's StandardMessageCodec (io.flutter:flutter_embedding_release, not served):
 * the codec for plain values, lists and maps that the app's channels use. With no engine nothing
 * is ever encoded.
 */
package io.flutter.plugin.common;

public class StandardMessageCodec implements MessageCodec<Object> {
}
