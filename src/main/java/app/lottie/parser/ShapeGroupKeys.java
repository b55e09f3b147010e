/*
 * Name table for shape groups; a name's position is the index a match returns.
 */
package app.lottie.parser;

import app.data.EntityInsertionAdapter;

public abstract class ShapeGroupKeys {
    public static final EntityInsertionAdapter groupKeys = EntityInsertionAdapter.of("nm", "ind", "ks", "hd");
}
