package types.refiner;

public interface RefinerDefaults {
    /**
     * An interface field is implicitly public static final and is set once when the interface is
     * initialised.
     */
    LifecycleOwner DEFAULTS = createDefaults();

    static LifecycleOwner createDefaults() {
        // Touches the holder so that its singletons are initialised first.
        RefinerHolder.SINGLETONS.getClass();
        return RefinerSingletons.DEFAULT;
    }
}
