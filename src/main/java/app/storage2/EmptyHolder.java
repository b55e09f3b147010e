/*
 * Keeps one shared instance in a static field and declares nothing else.
 */
package app.storage2;

public final class EmptyHolder {
    public static final EmptyHolder instance = new EmptyHolder();
}
