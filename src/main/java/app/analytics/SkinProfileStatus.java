/*
 * Origin value with a shared instance labeled "skin_profile"; toString gives "SkinProfile", and
 * one fixed hash covers every instance.
 */
package app.analytics;

public final class SkinProfileStatus extends Origin {

    public static final SkinProfileStatus INSTANCE = new SkinProfileStatus("skin_profile");

    public SkinProfileStatus(String str) {
        super(str);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality ignores the label entirely, so any two instances match.
        if (!(obj instanceof SkinProfileStatus)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1308148966;
    }

    @Override
    public final String toString() {
        return "SkinProfile";
    }
}
