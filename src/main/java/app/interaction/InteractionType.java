/*
 * Enumerates interaction kinds, of which Clickable is the only constant declared.
 */
package app.interaction;

public enum InteractionType {
    Clickable
}
