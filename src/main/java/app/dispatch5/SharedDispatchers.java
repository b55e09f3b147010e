package app.dispatch5;

import app.lazy.LazyFactory;
import app.lazy.LazyValue;
import app.providers.ValueFactory;

/**
 * Builds a lazily created value from LazyFactory during class initialization and exposes it as
 * dispatcher.
 */
public abstract class SharedDispatchers {
    public static final LazyValue dispatcher;

    static {
        LazyFactory.create(new ValueFactory(7));
        // Only the value built from ValueFactory(8) is kept in the field.
        dispatcher = LazyFactory.create(new ValueFactory(8));
    }
}
