/*
 * Singleton AuthorizationType for the logged-in case. Equality is by type alone, so every
 * LoggedInState equals INSTANCE and shares its constant hash code. toString gives "LoggedIn".
 */
package ui.state;

import app.config3.AuthorizationType;

public final class LoggedInState extends AuthorizationType {
    public static final LoggedInState INSTANCE = new LoggedInState();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoggedInState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1414412723;
    }

    @Override
    public final String toString() {
        return "LoggedIn";
    }
}
