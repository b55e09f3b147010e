/*
 * Singleton h_2 value printed as "Lose". Equality looks only at the type, so every LoseState is
 * equal and shares the fixed hash.
 */
package app.mystery;

import app.util3.h_2;

public final class LoseState extends h_2 {

    public static final LoseState INSTANCE;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof LoseState;
    }

    @Override
    public int hashCode() {
        return 1625622598;
    }

    @Override
    public String toString() {
        return "Lose";
    }

    static {
        LoseState instance = new LoseState();
        INSTANCE = instance;
    }
}
