// Stands for CameraX camera2's OutputSizesCorrector under its R8 name (i8.j_2): the per-camera
// corrector of the supported output sizes. The real class does the work.
package i8

import androidx.camera.camera2.internal.compat.workaround.OutputSizesCorrector

open class j_2(cameraId: String) : OutputSizesCorrector(cameraId)
