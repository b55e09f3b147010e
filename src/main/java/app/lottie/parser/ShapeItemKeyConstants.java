/*
 * Name table for shape items; a name's position is the index a match returns.
 */
package app.lottie.parser;

import app.data.EntityInsertionAdapter;

public abstract class ShapeItemKeyConstants {
    public static final EntityInsertionAdapter shapeItemKeys = EntityInsertionAdapter.of("nm", "p", "s", "hd", "d");
}
