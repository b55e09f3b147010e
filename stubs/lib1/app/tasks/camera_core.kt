// R8 names of androidx.camera.core types under app.tasks, as compiled code uses them: the real types.
package app.tasks

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.core.SurfaceRequest
import java.util.concurrent.Executor

/** Stands for androidx.camera.core.ImageProxy (R8 name app.tasks.r1_2). */
typealias r1_2 = ImageProxy

/** Stands for androidx.camera.core.SurfaceRequest (R8 name app.tasks.z1_2): d is its camera, b its setTransformationInfoListener. */
typealias z1_2 = SurfaceRequest

val SurfaceRequest.d get() = camera

fun SurfaceRequest.b(executor: Executor, listener: SurfaceRequest.TransformationInfoListener) =
    setTransformationInfoListener(executor, listener)

/** Stands for androidx.camera.core.Preview.SurfaceProvider (R8 name app.tasks.h0_2): onSurfaceRequested hands on to v. */
interface h0_2 : Preview.SurfaceProvider {
    fun v(request: SurfaceRequest)

    override fun onSurfaceRequested(request: SurfaceRequest) = v(request)
}

/** Stands for androidx.camera.core.ImageAnalysis.Analyzer (R8 name app.tasks.m1_2): analyze hands on to j. */
interface m1_2 : ImageAnalysis.Analyzer {
    fun j(image: ImageProxy)

    override fun analyze(image: ImageProxy) = j(image)
}
