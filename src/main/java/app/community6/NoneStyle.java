/*
 * Stateless singleton labelled None; every instance equals every other and shares one constant
 * hash code.
 */
package app.community6;

public final class NoneStyle extends UiUtils {
    /**
     * Has no fields, so NONE is indistinguishable from any new instance.
     */
    public static final NoneStyle NONE = new NoneStyle();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NoneStyle)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 578466007;
    }

    @Override
    public final String toString() {
        return "None";
    }
}
