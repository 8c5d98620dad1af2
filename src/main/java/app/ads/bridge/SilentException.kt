package app.ads.bridge

/**
 * Throwable that carries no message.
 */
class SilentException : Throwable() {
    /**
     * Always null, so string forms show only the class name.
     */
    override val message: String?
        get() = null
}
