/*
 * Exposes RefinerSingletons.INSTANCE as an interface constant, which RefinerDefaults reads during
 * its initialisation.
 */
package types.refiner;

public interface RefinerHolder extends RefinerDefaults {
    public static final RefinerSingletons SINGLETONS = RefinerSingletons.INSTANCE;
}
