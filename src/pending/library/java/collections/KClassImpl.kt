/*
 * Wraps a Java Class. Equality and hashCode depend only on jClass, so two instances with different
 * module names are equal; toString adds a note that Kotlin reflection is not available.
 */
package collections

class KClassImpl(@JvmField val jClass: Class<*>, moduleName: String) : ClassReference {
    override fun getJClass(): Class<*> {
        return jClass
    }

    override fun equals(other: Any?): Boolean {
        return other is KClassImpl && this.jClass == other.jClass
    }

    override fun hashCode(): Int {
        return jClass.hashCode()
    }

    public override fun toString(): String {
        return jClass.toString() + " (Kotlin reflection is not available)"
    }
}
