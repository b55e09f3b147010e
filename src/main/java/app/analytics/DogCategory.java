/*
 * Category value with a shared instance labeled "dog"; toString gives "Dog", and the hash is the
 * same for every instance.
 */
package app.analytics;

public final class DogCategory extends LabeledValue {

    public static final DogCategory INSTANCE = new DogCategory("dog");

    public DogCategory(String str) {
        super(str);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The label plays no part, so all DogCategory objects are equal.
        if (!(obj instanceof DogCategory)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 358621989;
    }

    @Override
    public final String toString() {
        return "Dog";
    }
}
