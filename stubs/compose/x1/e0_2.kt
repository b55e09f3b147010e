/* DisposableEffectResult under its R8 name: a() = dispose(). x1.u_2 hands it to the real runtime. */
package x1

interface e0_2 {
    fun a()
}
