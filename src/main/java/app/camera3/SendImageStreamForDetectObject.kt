/*
 * Camera action wrapping an AutoCloseable proxy for object detection.
 */
package app.camera3

data class SendImageStreamForDetectObject(
    val proxy: AutoCloseable,
) : CameraAction()
