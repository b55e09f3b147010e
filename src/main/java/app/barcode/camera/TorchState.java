/*
 * Empty abstract subtype of FlashlightMessage that declares nothing of its own.
 */
package app.barcode.camera;

public abstract class TorchState extends FlashlightMessage {
}
