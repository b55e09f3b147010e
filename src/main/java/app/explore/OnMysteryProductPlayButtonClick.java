/*
 * Explore action carrying one premium flag; equality, hash code and text all depend on that flag
 * alone.
 */
package app.explore;

import strings.BooleanHashHelper;

public final class OnMysteryProductPlayButtonClick implements ExploreAction {
    public final boolean isPremium;

    public OnMysteryProductPlayButtonClick(boolean isPremium) {
        this.isPremium = isPremium;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnMysteryProductPlayButtonClick)) {
            return false;
        }
        // Instances are equal exactly when their flags match, so every click with isPremium true
        // equals every other.
        return this.isPremium == ((OnMysteryProductPlayButtonClick) obj).isPremium;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.isPremium);
    }

    public final String toString() {
        // The text is built by passing a prefix, a suffix and the flag to concatBoolean.
        return BooleanHashHelper.concatBoolean("OnMysteryProductPlayButtonClick(isPremium=", ")", this.isPremium);
    }
}
