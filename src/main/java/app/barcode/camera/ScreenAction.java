package app.barcode.camera;

/**
 * Scan screen actions the home screen handles: open a product, crop, image result, submit, dialogs, torch.
 */
public abstract class ScreenAction extends FlashlightMessage implements scancontract.ScanEvent {
}
