package app.lottie.state;

import app.strings.BooleanHashHelper;

/**
 * Immutable holder whose equality and hash depend only on the one flag.
 */
public final class MysteryDescriptionState {

    public final boolean isStartContentAnimation;

    public MysteryDescriptionState(boolean isStartContentAnimation) {
        this.isStartContentAnimation = isStartContentAnimation;
    }

    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof MysteryDescriptionState)) return false;
        MysteryDescriptionState other = (MysteryDescriptionState) obj;
        return this.isStartContentAnimation == other.isStartContentAnimation;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.isStartContentAnimation);
    }

    public final String toString() {
        // The argument order is prefix, suffix, then the value, giving
        // "MysteryDescriptionState(isStartContentAnimation=true)".
        return BooleanHashHelper.concatBoolean(
                "MysteryDescriptionState(isStartContentAnimation=",
                ")",
                this.isStartContentAnimation);
    }
}
