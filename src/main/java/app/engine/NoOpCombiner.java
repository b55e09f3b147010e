/*
 * Supplies one shared three-argument transform that ignores all of its arguments and returns null
 * on every call.
 */
package app.engine;

import functions.BooleanTransform;

public final class NoOpCombiner implements BooleanTransform {
    public static final NoOpCombiner INSTANCE = new NoOpCombiner();
    @Override
    public Object invoke(Object first, Object second, Object third) {
        return null;
    }
}
