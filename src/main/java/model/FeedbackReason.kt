package model

/** One reason chip of the feedback form; selected (also read as checked) while it is ticked. */
class FeedbackReason(@JvmField val text: String, @JvmField var selected: Boolean) {
    var checked: Boolean
        get() = selected
        set(value) {
            selected = value
        }
}
