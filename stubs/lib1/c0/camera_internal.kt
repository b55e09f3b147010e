// R8-named members of androidx.camera.core.impl.CameraInternal and its parts (package c0), handed on to the real
// ones: o is getCameraInfoInternal, g getCameraState, f on an Observable addObserver. h().a() is the camera's
// sensor rect: older camera-core kept getSensorRect on the camera control, 1.5 keeps it on the camera info, so
// h hands on to the part that holds it here.
package c0

import android.graphics.Rect
import androidx.camera.core.impl.CameraInfoInternal
import androidx.camera.core.impl.CameraInternal
import androidx.camera.core.impl.Observable
import java.util.concurrent.Executor

fun CameraInternal.o(): CameraInfoInternal = cameraInfoInternal

fun CameraInternal.h(): CameraInfoInternal = cameraInfoInternal

fun CameraInternal.g(): Observable<CameraInternal.State> = cameraState

fun CameraInfoInternal.a(): Rect = sensorRect

fun <T> Observable<T>.f(executor: Executor, observer: Observable.Observer<in T>) = addObserver(executor, observer)
