/*
 * Stand-in for Flutter's BinaryMessenger (io.flutter:flutter_embedding_release, not served): the
 * link to a Dart isolate that channel messages travel over. There is no engine in this build; the
 * Dart side is the module stand-in io.flutter.embedding.engine.dart.DartExecutor, which runs in this
 * process, so messages travel as the values themselves rather than as encoded bytes.
 */
package io.flutter.plugin.common;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface BinaryMessenger {

    /** Delivers message on the named channel to the Dart side; callback, if any, gets its answer. */
    void send(@NonNull String channel, @Nullable Object message, @Nullable BinaryReply callback);

    /** Receives the Dart side's answer to a message. */
    interface BinaryReply {
        void reply(@Nullable Object reply);
    }
}
