/*
 * Field-less class exposing one shared instance named empty.
 */
package app.model.empty;

public final class EmptyState {

    public static final EmptyState empty = new EmptyState();
}
