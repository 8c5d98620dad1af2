/*
 * Stand-in for Flutter's DartExecutor (io.flutter:flutter_embedding_release, not served) together
 * with the Dart side of the app's Flutter module that it runs, which can't be had. Written from the
 * host calls in app.ads.bridge: the module takes an ad slot request (AdManager.preloadAd through
 * FlutterBridge.messenger: the slot's ad names joined by "|", or "resume@" and the slot), and
 * answers it through the host API FlutterBridge.ChannelHandler the way that API implies: the first
 * of the slot's ad names that is ready (isAdReady) is answered with notifyCallback(slot, name);
 * otherwise it asks the host to load that name (showAd) and waits for the host's report of the load
 * (AdLoader sends [name, loaded] when a load ends); a failed load moves on to the slot's next name,
 * and when none is left the slot is answered with notifyCallback(slot, ""), no ad. Every message the
 * host sends is answered (null), as Dart's handlers answer.
 */
package io.flutter.embedding.engine.dart;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ads.bridge.ChannelApi;
import io.flutter.plugin.common.BinaryMessenger;

public final class DartExecutor implements BinaryMessenger {

    private static final String RESUME = "resume@";

    /** A slot request whose ad names left to try follow the one being loaded. */
    private static final class SlotRequest {
        final String slot;
        final Deque<String> names;

        SlotRequest(String slot, Deque<String> names) {
            this.slot = slot;
            this.names = names;
        }
    }

    private final ChannelApi host;
    /** Slot requests waiting for a load to end, by the ad name being loaded. */
    private final Map<String, SlotRequest> loading = new HashMap<>();

    public DartExecutor(@NonNull ChannelApi host) {
        this.host = host;
    }

    /** A message from the host's DartMessenger: a slot request. */
    public void onHostMessage(@NonNull String message) {
        String slot = message.startsWith(RESUME) ? message.substring(RESUME.length()) : message;
        next(slot, new ArrayDeque<>(Arrays.asList(slot.split("\\|"))));
    }

    private void next(String slot, Deque<String> names) {
        String name = names.poll();
        if (name == null) {
            host.notifyCallback(slot, "");
        } else if (host.isAdReady(name)) {
            host.notifyCallback(slot, name);
        } else {
            loading.put(name, new SlotRequest(slot, names));
            host.showAd(name);
        }
    }

    @Override
    public void send(@NonNull String channel, @Nullable Object message, @Nullable BinaryReply callback) {
        if (message instanceof List && ((List<?>) message).size() == 2 && ((List<?>) message).get(1) instanceof Boolean) {
            List<?> load = (List<?>) message;
            String name = String.valueOf(load.get(0));
            SlotRequest request = loading.remove(name);
            if (request != null) {
                if (Boolean.TRUE.equals(load.get(1)) && host.isAdReady(name)) {
                    host.notifyCallback(request.slot, name);
                } else {
                    next(request.slot, request.names);
                }
            }
        }
        if (callback != null) {
            callback.reply(null);
        }
    }
}
