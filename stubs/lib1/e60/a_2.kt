// Stands for kotlin.reflect.jvm.internal.impl.name.ClassId (R8 name e60.a_2) as the app's copy of the
// reflection internals uses it: a class id, package and relative class name.
package e60

data class a_2(@JvmField val packageFqName: String, @JvmField val relativeClassName: String, @JvmField val isLocal: Boolean = false) {
    fun asString(): String = packageFqName.replace('.', '/') + "/" + relativeClassName
}
