/*
 * Stand-in for Flutter's MessageCodec (io.flutter:flutter_embedding_release, not served): turns
 * channel messages of type T into bytes and back. With no engine nothing is ever encoded, so the
 * app calls no member of it directly.
 */
package io.flutter.plugin.common;

public interface MessageCodec<T> {
}
