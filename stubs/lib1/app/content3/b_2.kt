// Stands for the captured type constructor of the app's copy of the Kotlin reflection internals (R8 name
// app.content3.b_2): a gives the captured projection (c tells a star projection, b its type).
package app.content3

interface b_2 {
    fun a(): app.util5.q0_2

    interface Projection {
        fun b(): Any?

        fun c(): Boolean
    }
}
