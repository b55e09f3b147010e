package app.barcode.camera;

/**
 * Camera events sent to the barcode scan model: scanning and boundary areas, frames to recognize, dialog results.
 */
public abstract class CameraEvent extends FlashlightMessage {
}
