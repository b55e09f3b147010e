/*
 * Category value with a shared instance labeled "profile"; toString returns "Profile" and hashCode
 * a fixed constant.
 */
package app.analytics;

public final class ProfileCategory extends LabeledValue {

    public static final ProfileCategory INSTANCE = new ProfileCategory("profile");

    public ProfileCategory(String str) {
        super(str);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality checks type only, so ToProfileRoute, which also carries "profile", never
        // compares equal to this.
        if (!(obj instanceof ProfileCategory)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 616463777;
    }

    @Override
    public final String toString() {
        return "Profile";
    }
}
