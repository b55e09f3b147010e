/*
 * Name table for text documents; a name's position is the index a match returns.
 */
package app.lottie.parser;

import app.data.EntityInsertionAdapter;

public abstract class TextKeyConstants {
    public static final EntityInsertionAdapter textDocumentKeys = EntityInsertionAdapter.of("s", "e", "o", "nm", "m", "hd");
}
