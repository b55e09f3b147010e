/*
 * Category value with a shared instance built on "community"; toString gives "Community", and one
 * fixed hash serves all instances.
 */
package app.analytics;

public final class CommunityCategory extends LabeledValue {

    public static final CommunityCategory INSTANCE = new CommunityCategory("community");

    public CommunityCategory(String str) {
        super(str);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality depends only on type, so two instances with different labels are still equal.
        if (!(obj instanceof CommunityCategory)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -758643231;
    }

    @Override
    public final String toString() {
        return "Community";
    }
}
