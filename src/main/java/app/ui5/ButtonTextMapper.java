package app.ui5;

import app.barcode.camera.State;

import results.RecognitionFailure;
import results.RecognitionOutcome;
import results.RecognitionSuccess;

import recognition.text.RecognitionError;

import kotlin.jvm.functions.Function1;

/**
 * Turns a recognition outcome into a new State. The index must match the outcome's runtime type.
 */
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
                // Requires source to be RecognitionSuccess, or the cast throws.
                final State state = (State) obj;
                String str = ((RecognitionSuccess) this.source).text;
                return State.copy$default(state, null, null, str, false, true, null, null, false, 235);
            default:
                // Requires RecognitionFailure. This branch also sets RecognitionError and passes a
                // different mask (171 against 235).
                final State state2 = (State) obj;
                String str2 = ((RecognitionFailure) this.source).message;
                return State.copy$default(state2, null, null, str2, false, true, null, RecognitionError.INSTANCE, false, 171);
        }
    }
}
