/*
 * A stateless login action exposed as the single INSTANCE. Equality depends only on type, and the
 * hash code is constant to match.
 */
package app.login2;

public final class ShowLoginFlow implements LoginAction {
    public static final ShowLoginFlow INSTANCE = new ShowLoginFlow();

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // Any ShowLoginFlow instance equals any other.
        if (!(other instanceof ShowLoginFlow)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return -1562619676;
    }

    @Override
    public final String toString() {
        return "ShowLoginFlow";
    }
}
