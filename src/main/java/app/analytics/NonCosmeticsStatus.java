/*
 * Origin value whose shared instance uses "non_cosmetic" as its label; toString gives
 * "NonCosmetics", and hashCode is the same constant for every instance.
 */
package app.analytics;

public final class NonCosmeticsStatus extends Origin {

    public static final NonCosmeticsStatus INSTANCE = new NonCosmeticsStatus("non_cosmetic");
    public NonCosmeticsStatus(String str) {
        super(str);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only the type matters here, so differently labeled instances still compare equal.
        if (!(obj instanceof NonCosmeticsStatus)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -703962096;
    }

    @Override
    public final String toString() {
        return "NonCosmetics";
    }
}
