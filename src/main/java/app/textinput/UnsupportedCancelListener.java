/*
 * Cancel listener whose onCancel throws NullPointerException every time it runs, since throwing
 * null does that in Java.
 */
package app.textinput;

import android.os.CancellationSignal;

public final class UnsupportedCancelListener implements CancellationSignal.OnCancelListener {
    @Override // android.os.CancellationSignal.OnCancelListener
    public final void onCancel() {
        throw null;
    }
}
