/*
 * Creates one shared instance and one default LifecycleOwner when the class initialises.
 */
package types.refiner;

public final class RefinerSingletons {
    public static final RefinerSingletons INSTANCE = new RefinerSingletons();

    public static final LifecycleOwner DEFAULT = new LifecycleOwner();
}
