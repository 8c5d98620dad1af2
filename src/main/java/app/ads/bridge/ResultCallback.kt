package app.ads.bridge

/**
 * Receives the result of a named call; [onEmpty] is used when the result is empty.
 */
abstract interface ResultCallback {
    /**
     * FlutterBridge calls this only with non-empty results; empty ones go to onEmpty.
     */
    abstract fun onResult(`object`: String)
    abstract fun onEmpty()
}
