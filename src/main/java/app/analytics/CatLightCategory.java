/*
 * Category value with a shared instance labeled "cat_light", which toString prints as "CatLight";
 * its hash never varies.
 */
package app.analytics;

public final class CatLightCategory extends LabeledValue {

    public static final CatLightCategory INSTANCE = new CatLightCategory("cat_light");

    public CatLightCategory(String str) {
        super(str);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The type check is the whole test, so new CatLightCategory("cat") still equals INSTANCE.
        if (!(obj instanceof CatLightCategory)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 225961623;
    }

    @Override
    public final String toString() {
        return "CatLight";
    }
}
