/*
 * Defines the empty review result as one shared instance, with an icon value of -1 and an empty
 * text payload.
 */
package app.productreview;

import app.text2.FromString;

public final class IdleResult extends ReviewResult {
    public static final IdleResult idleResult = new IdleResult(-1, new FromString(""));

    /** The same instance under the name the product review list resets its toast with. */
    public static final IdleResult IDLE = idleResult;

    @Override
    public final boolean equals(Object obj) {
        // Every IdleResult equals every other one whatever its fields, which keeps the fixed
        // hashCode consistent.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IdleResult)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1277778470;
    }

    @Override
    public final String toString() {
        return "Idle";
    }

    public IdleResult(int iconRes, Object payload) {
        super(iconRes, payload);
    }
}
