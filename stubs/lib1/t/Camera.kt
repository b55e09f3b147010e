// R8 names of androidx.camera.camera2.internal classes as compiled code uses them.
package t

import android.content.Context

/**
 * Stands for androidx.camera.camera2.internal.Camera2CameraInfoImpl (R8 name t.g1_2): the information of one
 * camera, by context, camera id, camera manager and the shared helper.
 */
open class g1_2(@JvmField val context: Context, @JvmField val cameraId: String, @JvmField val manager: Any?, @JvmField val helper: Any?)

/** Stands for an interface of the camera internals (R8 name t.p1_2) that a merged class implements. */
interface p1_2
