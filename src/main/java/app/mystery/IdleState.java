/*
 * Singleton h_2 value printed as "Idle". Any IdleState equals INSTANCE and returns the same fixed
 * hash, because equality checks only the type.
 */
package app.mystery;

import app.util3.h_2;

public final class IdleState extends h_2 {

    public static final IdleState INSTANCE;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof IdleState;
    }

    @Override
    public int hashCode() {
        return 1625522437;
    }

    @Override
    public String toString() {
        return "Idle";
    }

    static {
        IdleState instance = new IdleState();
        INSTANCE = instance;
    }
}
