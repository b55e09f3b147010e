/*
 * Name tables for effect parsing, built by EntityInsertionAdapter.of; a name's position in a table
 * is the index a match returns.
 */
package app.lottie.parser;

import app.data.EntityInsertionAdapter;

public abstract class EffectKeyConstants {
    public static final EntityInsertionAdapter effectKeys;
    public static final EntityInsertionAdapter effectTypeKeys;

    static {
        effectKeys = EntityInsertionAdapter.of("ef");
        effectTypeKeys = EntityInsertionAdapter.of("ty", "v");
    }
}
