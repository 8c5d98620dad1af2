package model

/** Receives the feedback form when its submit button is pressed. */
interface FeedbackListener {
    /**
     * text is the typed message, reasons the ticked reasons in display order, photos the chosen
     * image paths, and rating the star value (-1 when no rating is shown).
     */
    fun submit(text: String?, reasons: List<FeedbackReason>?, photos: List<String>, rating: Int)
}
