package app.imagedecode

/**
 * A [Factory] that creates instances through the no-arg constructor of [type].
 */
class ReflectiveFactory<T>(private val type: Class<out T>) : Factory<T> {
    @Throws(IllegalAccessException::class, InstantiationException::class)
    override fun create(): T {
        // Throws InstantiationException for abstract types or ones without a no-arg constructor,
        // and IllegalAccessException when that constructor is inaccessible.
        return type.newInstance()
    }
}
