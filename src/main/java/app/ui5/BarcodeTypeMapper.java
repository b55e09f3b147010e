/*
 * A State reducer that returns a copy of the camera State with its camera type replaced by the
 * stored CameraType. Every other field is copied from the input, except that index 0 also clears
 * the barcode boundary box.
 */
package app.ui5;

import app.barcode.camera.State;

import recognition.text.CameraType;

import kotlin.jvm.functions.Function1;

public final class BarcodeTypeMapper implements Function1 {
    public final int index;
    public final CameraType type;

    public BarcodeTypeMapper(CameraType cameraType, int index) {
        this.index = index;
        this.type = cameraType;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                // The null second argument drops any previously found barcode boundary box.
                return ((State) obj).copy(this.type, null, ((State) obj).getPhotoPath(), ((State) obj).isCameraButtonCaptured(), ((State) obj).isPhotoUploading(), ((State) obj).getGalleryFirstImagePhotoPath(), ((State) obj).getBottomPanelUi(), ((State) obj).isFlashlightEnabled());
            default:
                // EventSuspendLambda builds this with index 1, so that path takes this branch and
                // keeps the boundary box.
                return ((State) obj).copy(this.type, ((State) obj).getFoundedBarcodeBoundaryBox(), ((State) obj).getPhotoPath(), ((State) obj).isCameraButtonCaptured(), ((State) obj).isPhotoUploading(), ((State) obj).getGalleryFirstImagePhotoPath(), ((State) obj).getBottomPanelUi(), ((State) obj).isFlashlightEnabled());
        }
    }
}
