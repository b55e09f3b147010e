/*
 * Singleton Destination whose INSTANCE gets a null marker. Equality holds for any instance of this
 * class, and the fixed hash and name text keep every instance interchangeable with INSTANCE.
 */
package app.product.result;

import navigation.Destination;

public final class WithoutTransition extends Destination {
    public static final WithoutTransition INSTANCE = new WithoutTransition(null);

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof WithoutTransition);
    }

    @Override
    public final int hashCode() {
        return -929995572;
    }

    @Override
    public final String toString() {
        return "WithoutTransition";
    }

    public WithoutTransition(Object marker) {
        super(marker);
    }
}
