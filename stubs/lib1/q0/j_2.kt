// Stands for androidx.camera.view.PreviewView (R8 name q0.j_2): the real (final) class, with its R8-named
// fields as extension properties that hand on to the real package-private ones: a the implementation mode,
// b the implementation, d and v the preview transformation, w the camera info. (Its static
// shouldUseTextureView, R8 name b, is package-private and has no R8-named form here.)
package q0

import androidx.camera.view.PreviewView

typealias j_2 = PreviewView

private fun field(name: String) = PreviewView::class.java.getDeclaredField(name).apply { isAccessible = true }

var PreviewView.a: Any?
    get() = field("mImplementationMode").get(this)
    set(value) = field("mImplementationMode").set(this, value)

var PreviewView.b: Any?
    get() = field("mImplementation").get(this)
    set(value) = field("mImplementation").set(this, value)

val PreviewView.d: Any? get() = field("mPreviewTransform").get(this)

val PreviewView.v: Any? get() = field("mPreviewTransform").get(this)

var PreviewView.w: Any?
    get() = field("mCameraInfoInternal").get(this)
    set(value) = field("mCameraInfoInternal").set(this, value)

/** Stands for androidx.camera.view.PreviewView.ScaleType (R8 name q0.h_2). */
typealias h_2 = PreviewView.ScaleType

/** Stands for androidx.camera.view.PreviewView.ImplementationMode (R8 name q0.g_2). */
typealias g_2 = PreviewView.ImplementationMode
