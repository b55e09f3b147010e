/*
 * Reacts to a CancellationSignal in one of two ways, chosen by type. Type 0 treats target as a
 * possibly null TextFieldController and resets both the selection and deletion previews on its
 * FocusState to TextRangeUtils.EMPTY. Any other type casts target to ContinuationHandle and
 * cancels it with a null cause.
 */
package app.textinput;

import android.os.CancellationSignal;

import app.editor.commands.FocusState;

import concurrency.ContinuationHandle;

import app.editor.TextFieldController;

import text.TextRangeUtils;

public final class CancelListener implements CancellationSignal.OnCancelListener {

    public final int type;

    public final Object target;

    public CancelListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // android.os.CancellationSignal.OnCancelListener
    public final void onCancel() {
        switch (this.type) {
            case 0:
                TextFieldController textFieldController = (TextFieldController) this.target;
                if (textFieldController != null) {
                    FocusState focusState = textFieldController.state;
                    if (focusState != null) {
                        focusState.setSelectionPreview(TextRangeUtils.EMPTY);
                    }
                    // The state field is read again rather than reused, so each preview reset does
                    // its own null check.
                    FocusState focusState2 = textFieldController.state;
                    if (focusState2 != null) {
                        focusState2.setDeletionPreview(TextRangeUtils.EMPTY);
                    }
                }
                break;
            // Every nonzero type expects a ContinuationHandle target; any other object fails the
            // cast with ClassCastException.
            default:
                ((ContinuationHandle) this.target).cancel(null);
                break;
        }
    }
}
