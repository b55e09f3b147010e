/*
 * Text source that names a plural resource id together with a count. Two sources are equal only
 * when both the resource id and the count match, and the hash is built from the same two fields.
 */
package app.text2;

import app.tasks.ComposerErrorKt;

public final class PluralTextSource extends TextSource {
    public final int count;
    public final int pluralResId;

    public PluralTextSource(int pluralResId, int count) {
        this.pluralResId = pluralResId;
        this.count = count;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PluralTextSource)) {
            return false;
        }
        PluralTextSource pluralTextSource = (PluralTextSource) obj;
        return this.pluralResId == pluralTextSource.pluralResId && this.count == pluralTextSource.count;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so the result is 31 * pluralResId + count.
        // For example, id 2 with count 3 gives 65.
        return Integer.hashCode(this.count) + (Integer.hashCode(this.pluralResId) * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        // Debug text is built by ComposerErrorKt.format from both numbers and the literal label
        // fragments.
        return ComposerErrorKt.format(this.pluralResId, this.count, "FromPluralResource(pluralResId=", ", count=", ")");
    }
}
