package app.camera3

/**
 * An action of the submit-product camera screen.
 */
abstract class CameraAction
