// Stands for androidx.camera.camera2.internal.compat.CameraManagerCompat (R8 short name u.d_2); its constructor is
// private, so callers make one with CameraManagerCompat.from(impl).
package u

typealias d_2 = androidx.camera.camera2.internal.compat.CameraManagerCompat
