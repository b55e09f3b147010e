/*
 * Empty abstract root shared by FlashlightIntent, FlashlightToggle, TorchEvent and TorchState.
 */
package app.barcode.camera;

public abstract class FlashlightMessage {
}
