package app.holder2

/** A Java reflection element a declaration was read from (R8 name app.holder2.r_2, after kotlin-reflect's ReflectJavaElement). */
abstract class r_2

/** The element of a loaded Java class (R8 name app.holder2.n_2, after kotlin-reflect's ReflectJavaClass). */
class n_2(klass: Any) : r_2() {
    @JvmField val klass: Class<*> = klass as Class<*>

    override fun equals(other: Any?) = other is n_2 && other.klass == klass
    override fun hashCode() = klass.hashCode()
    override fun toString() = "${javaClass.name}: $klass"
}
