/*
 * Immutable message that carries a single flashlight on/off flag. It has value equality, so two
 * toggles with the same flag compare equal and hash alike.
 */
package app.barcode.camera;

import s4.e_2;

public final class FlashlightToggle extends FlashlightMessage {
    /**
     * Set once in the constructor, and the only field that equals and hashCode compare.
     */
    public final boolean isFlashlightEnabled;

    public FlashlightToggle(boolean isFlashlightEnabled) {
        this.isFlashlightEnabled = isFlashlightEnabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FlashlightToggle)) {
            return false;
        }
        FlashlightToggle flashlightToggle = (FlashlightToggle) obj;
        return this.isFlashlightEnabled == flashlightToggle.isFlashlightEnabled;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isFlashlightEnabled);
    }

    @Override
    public final String toString() {
        // The text joins the literal prefix and suffix with the flag, so it reads like a
        // data-class dump.
        return e_2.k("FlashlightToggle(isFlashlightEnabled=", ")", this.isFlashlightEnabled);
    }
}
