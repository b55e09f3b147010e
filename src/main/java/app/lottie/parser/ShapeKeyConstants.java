/*
 * Three name tables for shape, gradient and stroke properties, built once in the static
 * initializer; a name's position in each table is the index a match returns.
 */
package app.lottie.parser;

import app.data.EntityInsertionAdapter;

public abstract class ShapeKeyConstants {
    public static final EntityInsertionAdapter shapeKeys;
    public static final EntityInsertionAdapter gradientKeys;
    public static final EntityInsertionAdapter strokeKeys;

    static {
        shapeKeys = EntityInsertionAdapter.of("s", "a");
        gradientKeys = EntityInsertionAdapter.of("s", "e", "o", "r");
        strokeKeys = EntityInsertionAdapter.of("fc", "sc", "sw", "t", "o");
    }
}
