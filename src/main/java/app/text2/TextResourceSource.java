/*
 * Text source that wraps a single resource id. Equality and hashing rest only on that id, so two
 * sources with the same id are interchangeable.
 */
package app.text2;

import app.text.TextBuilder;

public final class TextResourceSource extends TextSource {
    public final int textResId;

    public TextResourceSource(int textResId) {
        this.textResId = textResId;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof TextResourceSource) && this.textResId == ((TextResourceSource) obj).textResId);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so the hash is just textResId.
        return Integer.hashCode(this.textResId);
    }

    @Override // java.lang.Object
    public final String toString() {
        // Debug text is produced by TextBuilder.wrap around the id.
        return TextBuilder.wrap(this.textResId, "FromResource(textResId=", ")");
    }
}
