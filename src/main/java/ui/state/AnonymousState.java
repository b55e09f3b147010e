/*
 * Singleton AuthorizationType for the anonymous case. Equality goes by type, so any AnonymousState
 * equals INSTANCE, and the fixed hash code stays consistent with that. toString gives "Anonymous".
 */
package ui.state;

import app.config3.AuthorizationType;

public final class AnonymousState extends AuthorizationType {
    public static final AnonymousState INSTANCE = new AnonymousState();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AnonymousState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1208527577;
    }

    @Override
    public final String toString() {
        return "Anonymous";
    }
}
