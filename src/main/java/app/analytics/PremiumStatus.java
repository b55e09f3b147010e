/*
 * Origin value whose shared instance uses the label "premium"; toString returns "Premium" and the
 * hash never changes.
 */
package app.analytics;

public final class PremiumStatus extends Origin {

    public static final PremiumStatus INSTANCE = new PremiumStatus("premium");

    public PremiumStatus(String str) {
        super(str);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Passing the type test is enough for equality, and labels are not read.
        if (!(obj instanceof PremiumStatus)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 832821969;
    }

    @Override
    public final String toString() {
        return "Premium";
    }
}
