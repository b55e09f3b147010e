/*
 * Singleton AuthorizationType for the idle case. Any IdleState equals any other, and all return
 * one constant hash code to match. toString gives "Idle".
 */
package ui.state;

import app.config3.AuthorizationType;

public final class IdleState extends AuthorizationType {
    public static final IdleState INSTANCE = new IdleState();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IdleState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -295742758;
    }

    @Override
    public final String toString() {
        return "Idle";
    }
}
