/*
 * Singleton Plan named Premium: every PremiumPlan instance equals every other and shares one
 * constant hash code, so equals and hashCode stay consistent.
 */
package app.premium;

public final class PremiumPlan implements Plan {
    public static final PremiumPlan instance = new PremiumPlan();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PremiumPlan)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return -2068857024;
    }

    public final String toString() {
        return "Premium";
    }
}
