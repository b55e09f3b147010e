/*
 * Turns camera frames into a detection state. processImage converts a frame to FrameData on the IO
 * dispatcher, copies its buffer and hands it to the object detector. On success it writes either
 * NoDetection or a DetectionResult into resultState. The box is mapped with BoundingBoxMapper into
 * whatever rect boundsState holds when the listener runs. The frame is closed on early return,
 * when detection completes, or when setup throws, and resetBounds returns both flows to their
 * starting values.
 */
package app.ixlenor

import app.coroutines.FlowSource
import app.coroutines.mutableFlowOf
import app.overlay.layout.BoundingBoxMapper
import app.overlay.layout.ObjectDetectionLayout
import camera.CameraFrame
import coroutines.withContext
import detection.DetectionResult
import detection.DetectionState
import detection.NoDetection
import dispatchers.IoDispatcher
import mlobjects.ObjectDetectorClient
import mlobjectsimpl.ObjectDetectorClientImpl
import visionbase.VisionProcessor
import visionimage.FrameData
import android.graphics.RectF
import android.os.SystemClock
import com.google.android.gms.internal.mlkit_vision_common.zzms
import com.google.android.gms.internal.mlkit_vision_common.zzmu
import java.nio.ByteBuffer

/**
 * Runs object detection on camera frames and publishes the detection state, its box mapped into the bounds.
 */
class ObjectBoundsProcessor constructor(
    private val objectDetector: ObjectDetectorClient,
    private val boundaryToGlobalTransformation: BoundingBoxMapper,
    private val ioDispatcher: IoDispatcher,
) {
    /**
     * Starts as IDLE and is written from the detector's success listener rather than directly by
     * processImage.
     */
    @JvmField val resultState = mutableFlowOf(DetectionState.IDLE)
    /**
     * Read-only view over resultState for observers.
     */
    val result: FlowSource<DetectionState> = FlowSource(resultState)
    /**
     * Target rect for the mapping, read each time a success listener runs; it stays an empty RectF
     * until a caller sets it.
     */
    @JvmField val boundsState = mutableFlowOf(RectF())
    suspend fun processImage(detection: AutoCloseable) {
        // Anything that is not a CameraFrame is closed and ignored, as is a CameraFrame without a
        // media image on the next line.
        val image = detection as? CameraFrame ?: return detection.close()
        val cameraImage = image.mediaImage ?: return image.close()
        try {
        val rotation = image.frameInfo.rotation
        var mediaImage = withContext(ioDispatcher) {
            FrameData.fromMediaImage(cameraImage, rotation)
        }
        // A client that is not ObjectDetectorClientImpl fails this cast; the catch block then
        // closes the frame and rethrows.
        val detector: VisionProcessor = objectDetector as ObjectDetectorClientImpl
        val source = mediaImage.buffer
        if (source != null) {
            // Copy the frame buffer, keeping the original position on both buffers
            val originalLevel = source.position()
            // The copy has the same directness and capacity as the source. Example: with capacity
            // 1000, limit 800 and position 100, the source is rewound and bytes 0 to 799 are
            // copied. Both buffers then end at position 100 with limit 800.
            val buff = if (source.isDirect) ByteBuffer.allocateDirect(source.capacity()) else ByteBuffer.allocate(source.capacity())
            buff.limit(source.limit())
            buff.put(source.rewind() as ByteBuffer)
            buff.position(originalLevel)
            source.position(originalLevel)
            val width = mediaImage.width
            val height = mediaImage.height
            val rotationDegrees = mediaImage.rotationDegrees
            val format = mediaImage.format
            val elapsedRealtime = SystemClock.elapsedRealtime()
            // From here the detector receives the copied buffer instead of the converted frame's
            // own buffer.
            mediaImage = FrameData(buff, width, height, rotationDegrees, format)
            zzmu.zza(zzms.zzb("vision-common"), format, 3, elapsedRealtime, height, width, buff.limit(), rotationDegrees)
        }
        // The frame is closed in the complete listener, which runs after success or failure, so it
        // stays open until detection ends.
        detector.process(mediaImage)
            .addOnSuccessListener { detectedObjects ->
                // Only the first detection counts; none, or one without a box, is NoDetection.
                val box = detectedObjects.firstOrNull()?.boundingBox
                // Mapped into the bounds using the camera image size and rotation, not the converted frame's.
                resultState.value = if (box == null) NoDetection else DetectionResult(
                    boundaryToGlobalTransformation.mapBoundingBox(
                        box,
                        boundsState.value,
                        RectF(0f, 0f, cameraImage.width.toFloat(), cameraImage.height.toFloat()),
                        rotation,
                        ObjectDetectionLayout.INSTANCE,
                    )
                )
            }
            .addOnCompleteListener {
                image.close()
            }
        } catch (e: Exception) {
            // Only errors thrown before the listeners are attached land here; the frame is closed
            // and the error propagates to the caller.
            image.close()
            throw e
        }
    }

    /**
     * Returns both flows to their starting values, the state first and then the bounds.
     */
    suspend fun resetBounds() {
        resultState.emit(DetectionState.IDLE)
        boundsState.emit(RectF())
    }
}
