// Stands for the Kotlin reflection descriptors' Name (R8 name vb0.f_2, in the app's copy of them): e makes an identifier.
package vb0

class f_2 private constructor(@JvmField val name: String) {
    override fun toString(): String = name

    override fun equals(other: Any?): Boolean = other is f_2 && other.name == name

    override fun hashCode(): Int = name.hashCode()

    companion object {
        @JvmStatic
        fun e(name: String): f_2 = f_2(name)
    }
}
