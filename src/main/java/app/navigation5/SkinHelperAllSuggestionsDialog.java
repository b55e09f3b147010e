/*
 * Singleton simple dialog key without fields; every SkinHelperAllSuggestionsDialog compares equal,
 * hashes to one constant and prints as the class name.
 */
package app.navigation5;

public final class SkinHelperAllSuggestionsDialog extends SimpleScreen {
    public static final SkinHelperAllSuggestionsDialog INSTANCE = new SkinHelperAllSuggestionsDialog();

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SkinHelperAllSuggestionsDialog)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // The fixed hash stays consistent with type-only equals.
        return -2055648175;
    }

    @Override
    public final String toString() {
        return "SkinHelperAllSuggestionsDialog";
    }
}
