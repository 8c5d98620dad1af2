/*
 * Stand-in for Flutter's BasicMessageChannel (io.flutter:flutter_embedding_release, not served):
 * a named channel to Dart. There is no engine in this build: send accepts the message and sends
 * nothing, so no reply ever comes.
 */
package io.flutter.plugin.common;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class BasicMessageChannel<T> {

    private static final String TAG = "BasicMessageChannel";

    private final BinaryMessenger messenger;
    private final String name;
    private final MessageCodec<T> codec;

    public BasicMessageChannel(@NonNull BinaryMessenger messenger, @NonNull String name, @NonNull MessageCodec<T> codec) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    /** Drops the message: no Dart side exists to receive it, and callback is never called. */
    public void send(@Nullable T message, @Nullable Reply<T> callback) {
        Log.d(TAG, "No Flutter engine; message on channel " + name + " not sent");
    }

    /** Receives Dart's answer to a message. */
    public interface Reply<T> {
        void reply(@Nullable T reply);
    }

    /** Answers messages Dart sends on a channel. With no engine, none ever arrive. */
    public interface MessageHandler<T> {
        void onMessage(@Nullable T message, @NonNull Reply<T> reply);
    }
}
