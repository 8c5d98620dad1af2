package app.imagedecode

/**
 * Creates instances of [T].
 */
interface Factory<T> {
    /**
     * The declared exceptions match Class.newInstance, so reflective implementations can pass them
     * through.
     */
    @Throws(IllegalAccessException::class, InstantiationException::class)
    fun create(): T
}
