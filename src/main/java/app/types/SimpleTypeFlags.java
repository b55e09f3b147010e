/*
 * Abstract base storing one immutable nullable flag given at construction.
 */
package app.types;

public abstract class SimpleTypeFlags {
    public final boolean nullable;

    public SimpleTypeFlags(boolean nullable) {
        this.nullable = nullable;
    }
}
