// Stands for androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat (R8 short name u.b_2); a is its get.
package u

import android.hardware.camera2.CameraCharacteristics
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat

typealias b_2 = CameraCharacteristicsCompat

fun <T> CameraCharacteristicsCompat.a(key: CameraCharacteristics.Key<T>): T? = get(key)
