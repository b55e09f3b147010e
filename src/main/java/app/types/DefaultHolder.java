/*
 * Exposes an INSTANCE constant of a class that has no fields or methods of its own.
 */
package app.types;

public final class DefaultHolder {
    public static final DefaultHolder INSTANCE = new DefaultHolder();
}
