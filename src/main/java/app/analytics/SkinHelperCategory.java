/*
 * Category value whose shared instance is labeled "ai_chat", while toString reports "SkinHelper";
 * hashCode is the same constant for all instances.
 */
package app.analytics;

public final class SkinHelperCategory extends LabeledValue {

    public static final SkinHelperCategory INSTANCE = new SkinHelperCategory("ai_chat");

    public SkinHelperCategory(String str) {
        super(str);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only the type is tested, so new SkinHelperCategory("x") equals INSTANCE.
        if (!(obj instanceof SkinHelperCategory)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1042810733;
    }

    @Override
    public final String toString() {
        return "SkinHelper";
    }
}
