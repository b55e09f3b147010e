/*
 * Singleton h_2 value printed as "Win". Equality checks only the type, so every WinState equals
 * INSTANCE and returns the one fixed hash.
 */
package app.mystery;

import app.util3.h_2;

public final class WinState extends h_2 {

    public static final WinState INSTANCE;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof WinState;
    }

    @Override
    public int hashCode() {
        return -363192181;
    }

    @Override
    public String toString() {
        return "Win";
    }

    static {
        WinState instance = new WinState();
        INSTANCE = instance;
    }
}
