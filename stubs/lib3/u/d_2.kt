// Stands for androidx.camera.camera2.internal.compat.CameraManagerCompat (R8 short name u.d_2).
package u

typealias d_2 = androidx.camera.camera2.internal.compat.CameraManagerCompat

/** CameraManagerCompat.from(impl): the manager over the given implementation. */
fun d_2(impl: androidx.camera.camera2.internal.compat.CameraManagerCompat.CameraManagerCompatImpl): d_2 =
    androidx.camera.camera2.internal.compat.CameraManagerCompat.from(impl)
