/*
 * A reducer that copies a camera State after a recognition outcome. It writes the outcome's text
 * into the photo path slot and sets the uploading flag to true. Index 0 expects a
 * RecognitionSuccess and keeps the bottom panel. Any other index expects a RecognitionFailure,
 * writes its message instead, and sets the bottom panel to RecognitionError.
 */
package app.ui5;

import app.barcode.camera.State;

import results.RecognitionFailure;
import results.RecognitionOutcome;
import results.RecognitionSuccess;

import recognition.text.RecognitionError;

import kotlin.jvm.functions.Function1;

public final class ButtonTextMapper implements Function1 {
    public final int index;

    public final RecognitionOutcome source;

    public ButtonTextMapper(RecognitionOutcome outcome, int index) {
        this.index = index;
        this.source = outcome;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                final State state = (State) obj;
                // This cast throws ClassCastException if index 0 is paired with an outcome that is
                // not a RecognitionSuccess.
                String str = ((RecognitionSuccess) this.source).text;
                return state.copy(state.getCameraTypeUi(), state.getFoundedBarcodeBoundaryBox(), str, state.isCameraButtonCaptured(), true, state.getGalleryFirstImagePhotoPath(), state.getBottomPanelUi(), state.isFlashlightEnabled());
            default:
                final State state2 = (State) obj;
                // The same applies here: the source must be a RecognitionFailure, or the cast
                // fails before any copy is made.
                String str2 = ((RecognitionFailure) this.source).message;
                return state2.copy(state2.getCameraTypeUi(), state2.getFoundedBarcodeBoundaryBox(), str2, state2.isCameraButtonCaptured(), true, state2.getGalleryFirstImagePhotoPath(), RecognitionError.INSTANCE, state2.isFlashlightEnabled());
        }
    }
}
