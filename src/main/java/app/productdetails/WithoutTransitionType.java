package app.productdetails;

import transition.TransitionType;

/**
 * Stateless transition type with a shared instance. All instances are equal, the hash is constant,
 * and the text is WithoutTransition.
 */
public final class WithoutTransitionType implements TransitionType {
    public static final WithoutTransitionType INSTANCE = new WithoutTransitionType();

    public final String toString() {
        return "WithoutTransition";
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WithoutTransitionType)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return -811234116;
    }
}
