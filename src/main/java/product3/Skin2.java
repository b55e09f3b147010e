/*
 * Product match type for skin whose identity is just the inLab flag, giving two distinct values.
 */
package product3;

import app.text.BooleanHashHelper;

/**
 * Skin variant with an in-lab flag.
 */
public final class Skin2 implements ProductMatchType {
    public final boolean inLab;

    public Skin2(boolean inLab) {
        this.inLab = inLab;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Skin2 other)) return false;
        return inLab == other.inLab;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(inLab);
    }

    /**
     * Delegates to BooleanHashHelper.wrap with the Skin( prefix rather than the class name.
     */
    @Override
    public String toString() {
        return BooleanHashHelper.wrap("Skin(inLab=", ")", inLab);
    }
}
