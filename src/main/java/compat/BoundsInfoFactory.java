package compat;

import android.view.inputmethod.EditorBoundsInfo;

/** Makes the builder of the editor / handwriting bounds a text field reports to the input method (app.textinput.EditorBoundsBuilder). */
public final class BoundsInfoFactory {
    private BoundsInfoFactory() {
    }

    public static EditorBoundsInfo.Builder newBuilder() {
        return new EditorBoundsInfo.Builder();
    }
}
