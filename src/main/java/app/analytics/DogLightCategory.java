/*
 * Category value whose shared instance passes "dog_light" to LabeledValue, which toString shows as
 * "DogLight"; hashCode is fixed.
 */
package app.analytics;

public final class DogLightCategory extends LabeledValue {

    public static final DogLightCategory INSTANCE = new DogLightCategory("dog_light");

    public DogLightCategory(String str) {
        super(str);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only the class is tested, so new DogLightCategory("dog") equals INSTANCE.
        if (!(obj instanceof DogLightCategory)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1136742641;
    }

    @Override
    public final String toString() {
        return "DogLight";
    }
}
