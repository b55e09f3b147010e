/* Composer.Companion under its R8 name: a = the Empty sentinel that x1.o_2.H() answers for an empty slot. */
package x1

class l_2 private constructor() {
    companion object {
        @JvmField val a: p0_2 = p0_2.EMPTY
    }
}
