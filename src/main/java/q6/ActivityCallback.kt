package q6

import io.flutter.plugin.common.BasicMessageChannel

/**
 * Reply to one message AdLoader sends to Dart: when Dart answers, [target] is called. [kind] tells
 * which send made it (AdLoader passes a fixed number per call); every kind here answers alike.
 */
class ActivityCallback(val target: () -> Unit, val kind: Int) : BasicMessageChannel.Reply<Any> {
    override fun reply(reply: Any?) {
        target()
    }
}
