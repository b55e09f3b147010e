// Stands for androidx.camera.camera2.internal.compat.CameraManagerCompat (R8 short name u.d_2).
package u

typealias d_2 = androidx.camera.camera2.internal.compat.CameraManagerCompat
