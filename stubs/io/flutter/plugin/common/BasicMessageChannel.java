/*
 * Stand-in for Flutter's BasicMessageChannel (io.flutter:flutter_embedding_release, not served):
 * a named channel to Dart. send hands the message to the channel's messenger (the Dart side, see
 * BinaryMessenger), and the Dart side's answer goes to the callback.
 */
package io.flutter.plugin.common;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class BasicMessageChannel<T> {

    private final BinaryMessenger messenger;
    private final String name;
    private final MessageCodec<T> codec;

    public BasicMessageChannel(@NonNull BinaryMessenger messenger, @NonNull String name, @NonNull MessageCodec<T> codec) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    /** Sends the message to Dart; callback, if any, receives Dart's answer. */
    @SuppressWarnings("unchecked")
    public void send(@Nullable T message, @Nullable Reply<T> callback) {
        messenger.send(name, message, callback == null ? null : reply -> callback.reply((T) reply));
    }

    /** Receives Dart's answer to a message. */
    public interface Reply<T> {
        void reply(@Nullable T reply);
    }

    /** Answers messages Dart sends on a channel. */
    public interface MessageHandler<T> {
        void onMessage(@Nullable T message, @NonNull Reply<T> reply);
    }
}
