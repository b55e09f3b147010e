/*
 * Holds a Float a and a y b; two instances are equal when a matches by Float.equals and b by
 * equals.
 */
package x0

class i0_2(@JvmField val a: Float, @JvmField var b: y) {
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is i0_2 || !other.a.equals(a) || other.b != b) {
            return false
        }
        return true
    }

    override fun hashCode(): Int = l1.o0_2.b(0, a.hashCode() * 31, 31) + b.hashCode()
}
