/*
 * Function object taking no arguments that does nothing and returns Unit.
 */
package recommend

internal object UnitSupplier : () -> Unit {
    override fun invoke() = Unit
}
