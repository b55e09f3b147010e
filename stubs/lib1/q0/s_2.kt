// Stands for androidx.camera.view.SurfaceViewImplementation (R8 name q0.s_2, package-private in the
// library): the preview implementation on a SurfaceView, for a preview view (a) and its transformation (b).
package q0

open class s_2(@JvmField val a: Any?, @JvmField val b: Any?)
