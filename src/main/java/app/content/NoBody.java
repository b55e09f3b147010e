/*
 * Stateless marker type with one shared instance, INSTANCE.
 */
package app.content;

public final class NoBody {
    public static final NoBody INSTANCE = new NoBody();
}
