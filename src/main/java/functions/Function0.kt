/*
 * Declares a zero-argument callable type whose invoke operator returns R.
 */
package functions

public interface Function0<out R> : Function<R> {
    public operator fun invoke(): R
}
