package app.frame;

import androidx.camera.core.ImageProxy;

/**
 * A camera frame that a {@link app.tasks.TimedSink} keeps with its timestamp: a CameraX image.
 */
public interface Frame extends ImageProxy {
}
