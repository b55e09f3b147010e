/*
 * Stateless action exposed as a shared instance. Any two instances are equal, all share one fixed
 * hash, and the text is the class name.
 */
package app.explore;

public final class OpenMysteryProductDescription extends MysteryProductAction {
    /**
     * The default constructor is still public, but any other instance it makes compares equal to
     * this one.
     */
    public static final OpenMysteryProductDescription INSTANCE = new OpenMysteryProductDescription();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OpenMysteryProductDescription)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return -1893163680;
    }

    public final String toString() {
        return "OpenMysteryProductDescription";
    }
}
