/*
 * Immutable ScreenAction that carries a single torch flag. Equality and hash depend only on that
 * flag.
 */
package app.barcode.camera;

import s4.e_2;

public final class TorchEnabled extends ScreenAction {
    public final boolean isEnabled;

    public TorchEnabled(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TorchEnabled)) {
            return false;
        }
        TorchEnabled torchEnabled = (TorchEnabled) obj;
        return this.isEnabled == torchEnabled.isEnabled;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isEnabled);
    }

    @Override
    public final String toString() {
        // The printed label starts with OnTorchEnabled, not the class name, so search logs for
        // that prefix.
        return e_2.k("OnTorchEnabled(isEnabled=", ")", this.isEnabled);
    }
}
