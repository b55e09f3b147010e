/*
 * Wraps one double with value equality; toString goes through the public static format, which also
 * works without an instance.
 */
package app.environment;

public final class UvIndex {
    public final double value;

    public static String format(double value) {
        return "UvIndex(value=" + value + ")";
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UvIndex)) {
            return false;
        }
        // Double.compare counts NaN equal to itself and 0.0 different from -0.0, which == would
        // not.
        return Double.compare(this.value, ((UvIndex) other).value) == 0;
    }

    public int hashCode() {
        return Double.hashCode(this.value);
    }

    public String toString() {
        return format(this.value);
    }

    public UvIndex(double value) {
        this.value = value;
    }
}
