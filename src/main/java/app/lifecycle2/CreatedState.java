/*
 * Singleton lifecycle state named Created that always reports itself active; equality depends only
 * on the type, so any CreatedState equals INSTANCE.
 */
package app.lifecycle2;

public final class CreatedState implements LifecycleState {
    public static final CreatedState INSTANCE = new CreatedState();

    @Override
    public final boolean isActive() {
        // Negating false makes this always true.
        return !false;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CreatedState)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        return 130522161;
    }

    @Override
    public final String toString() {
        return "Created";
    }
}
