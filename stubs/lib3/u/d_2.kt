// Stands for androidx.camera.camera2.internal.compat.CameraManagerCompat (R8 short name u.d_2). Its constructor is
// private; d_2(impl) hands on to the public CameraManagerCompat.from(impl).
package u

import androidx.camera.camera2.internal.compat.CameraManagerCompat

typealias d_2 = CameraManagerCompat

fun d_2(impl: CameraManagerCompat.CameraManagerCompatImpl): CameraManagerCompat = CameraManagerCompat.from(impl)
