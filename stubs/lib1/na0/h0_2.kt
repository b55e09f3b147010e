// Stands for androidx.camera.core.impl.utils.Threads under an R8 name (na0.h0_2): J is isMainThread.
package na0

object h0_2 {
    @JvmStatic
    fun J(): Boolean = androidx.camera.core.impl.utils.Threads.isMainThread()
}
