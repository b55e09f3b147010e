package app.review3;

import strings.BooleanHashHelper;

/**
 * Review event that carries whether the profile is shared. Its flag alone drives equals, hashCode
 * and toString.
 */
public final class UpdateShareMyProfile implements ReviewEvent {
    public final boolean isShareMyProfile;

    public UpdateShareMyProfile(boolean isShareMyProfile) {
        this.isShareMyProfile = isShareMyProfile;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateShareMyProfile)) {
            return false;
        }
        // Equal exactly when both carry the same flag; there are only two distinct values.
        return this.isShareMyProfile == ((UpdateShareMyProfile) obj).isShareMyProfile;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.isShareMyProfile);
    }

    public final String toString() {
        // The text comes from concatBoolean, given the field label, a closing bracket and the
        // flag.
        return BooleanHashHelper.concatBoolean("UpdateShareMyProfile(isShareMyProfile=", ")", this.isShareMyProfile);
    }
}
