/*
 * A declaration container that can hand back its underlying Java Class object.
 */
package collections

import reflection.DeclarationContainer

interface ClassReference : DeclarationContainer {
    fun getJClass(): Class<*>
}
