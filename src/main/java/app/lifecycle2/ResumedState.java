/*
 * Singleton lifecycle state named Resumed that always reports itself active; any ResumedState
 * equals INSTANCE, because equality depends only on the type.
 */
package app.lifecycle2;

public final class ResumedState implements LifecycleState {
    public static final ResumedState INSTANCE = new ResumedState();

    @Override
    public final boolean isActive() {
        return !false;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ResumedState)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // A constant hash keeps every ResumedState hashing alike, as equals requires.
        return 199514912;
    }

    @Override
    public final String toString() {
        return "Resumed";
    }
}
