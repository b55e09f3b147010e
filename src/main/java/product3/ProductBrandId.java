/*
 * Integer brand identifier compared by value, with a static format helper that toString reuses.
 */
package product3;

import app.text.TextBuilder;

/**
 * Numeric identifier of a product brand.
 */
public final class ProductBrandId {
    public final int value;

    public ProductBrandId(int value) {
        this.value = value;
    }

    public static String format(int value) {
        return TextBuilder.wrap(value, "ProductBrandId(value=", ")");
    }

    @Override
    public boolean equals(Object o) {
        // With no identity shortcut, instanceof alone rejects null and other types; new
        // ProductBrandId(7) equals another built from 7.
        if (!(o instanceof ProductBrandId other)) return false;
        return value == other.value;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(value);
    }

    @Override
    public String toString() {
        return format(value);
    }
}
