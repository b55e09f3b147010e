/*
 * A toast state for the idle case, exposed as the shared IDLE constant built with -1 and a
 * FromString text. Equality depends only on the type, so every IdleState equals IDLE and all of
 * them share one constant hash code.
 */
package app.dalmezo;

import androidx.datastore.preferences.protobuf.ToastState;

import app.text2.FromString;
import app.text2.TextSource;

public final class IdleState extends ToastState {

    public static final IdleState IDLE = new IdleState(-1, new FromString(""));

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof IdleState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1529287588;
    }

    @Override
    public final String toString() {
        return "Idle";
    }

    public IdleState(int var1, TextSource var2) {
        super(var1, var2);
    }
}
