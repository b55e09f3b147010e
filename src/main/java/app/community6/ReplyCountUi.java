/*
 * Immutable reply count with value equality and a hash equal to the count itself.
 */
package app.community6;

public final class ReplyCountUi {
    public final int count;

    public ReplyCountUi(int count) {
        this.count = count;
    }

    public final String toString() {
        return s4.c_2.e(this.count, "CommunityReplyUi(count=", ")");
    }

    public int hashCode() {
        // Integer.hashCode returns count unchanged, matching equals on count.
        return Integer.hashCode(this.count);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ReplyCountUi)) return false;
        ReplyCountUi that = (ReplyCountUi) o;
        return count == that.count;
    }
}
