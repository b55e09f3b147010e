/*
 * A singleton result value whose text form is "Mistake". Any two MistakeState objects compare
 * equal, and every one of them returns the same fixed hash, so equality and hashing stay
 * consistent.
 */
package app.errors;

public final class MistakeState implements ProductResultType {

    public static final MistakeState instance = new MistakeState();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MistakeState)) {
            return false;
        }
        // Reaching this line means other is a MistakeState, and all of them count as equal.
        return true;
    }

    @Override
    public final int hashCode() {
        return -1765340191;
    }

    @Override
    public final String toString() {
        return "Mistake";
    }
}
