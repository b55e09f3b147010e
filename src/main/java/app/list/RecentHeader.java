/*
 * A single recent-section header with id "recent_header" and category RECENT_HEADER, exposed as
 * INSTANCE.
 */
package app.list;

public final class RecentHeader extends HeaderItem {
    public static final RecentHeader INSTANCE = new RecentHeader("recent_header", HeaderCategory.RECENT_HEADER);

    @Override
    public final boolean equals(Object other) {
        // Any RecentHeader equals any other, whatever its id or category, so equality is decided
        // by type alone.
        if (this == other) return true;
        if (!(other instanceof RecentHeader)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant hash stays consistent with the type-only equals.
        return 2019115351;
    }

    @Override
    public final String toString() {
        return "RecentHeader";
    }

    public RecentHeader(String str, HeaderCategory headerCategory) {
        super(str, headerCategory);
    }
}
