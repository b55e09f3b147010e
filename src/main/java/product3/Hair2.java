/*
 * Product match type for hair, keyed only by the inLab flag, so just two distinct values exist.
 */
package product3;

import app.text.BooleanHashHelper;

/**
 * Hair variant with an in-lab flag.
 */
public final class Hair2 implements ProductMatchType {
    public final boolean inLab;

    public Hair2(boolean inLab) {
        this.inLab = inLab;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The instanceof check on this final class keeps Hair2(true) from equaling Skin2(true).
        if (!(o instanceof Hair2 other)) return false;
        return inLab == other.inLab;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(inLab);
    }

    @Override
    public String toString() {
        return BooleanHashHelper.wrap("Hair(inLab=", ")", inLab);
    }
}
