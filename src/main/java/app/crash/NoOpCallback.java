package app.crash;

import io.flutter.plugin.common.BasicMessageChannel;

/**
 * Reply for messages sent to Dart whose answer is not needed (AdLoader.sendEvent): it ignores the
 * answer.
 */
public final class NoOpCallback implements BasicMessageChannel.Reply<Object> {
    public static final NoOpCallback INSTANCE = new NoOpCallback();

    private NoOpCallback() {
    }

    @Override
    public void reply(Object reply) {
    }
}
