/*
 * Immutable CameraAction that carries one visibility flag and compares by value, so two instances
 * with the same flag are equal and hash alike.
 */
package app.camera3;

import s4.e_2;

public final class UpdateProgressStepVisibility extends CameraAction {

    public final boolean isVisible;

    public UpdateProgressStepVisibility(boolean isVisible) {
        super();
        this.isVisible = isVisible;
    }

    @Override
    public final boolean equals(Object obj) {
        // A reference to itself is equal at once; otherwise only another
        // UpdateProgressStepVisibility with the same flag is equal, and null fails the instanceof
        // test.
        if (this != obj) {
            if (obj instanceof UpdateProgressStepVisibility) {
                UpdateProgressStepVisibility other = (UpdateProgressStepVisibility) obj;
                if (isVisible == other.isVisible) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // The hash comes only from the flag, which keeps it consistent with equals.
        int hash = Boolean.hashCode(isVisible);
        return hash;
    }

    @Override
    public final String toString() {
        return e_2.k("UpdateProgressStepVisibility(isVisible=", ")", isVisible);
    }
}
