// Stands for a merged Runnable under an R8 name (i50.i: kind, provider, request): kind 16 hands a surface request
// on to its Preview.SurfaceProvider, as a provider does when the request came in off the main thread.
package i50

import androidx.camera.core.Preview
import androidx.camera.core.SurfaceRequest

class i(@JvmField val kind: Int, @JvmField val a: Any?, @JvmField val b: Any?) : Runnable {
    override fun run() {
        (a as Preview.SurfaceProvider).onSurfaceRequested(b as SurfaceRequest)
    }
}
