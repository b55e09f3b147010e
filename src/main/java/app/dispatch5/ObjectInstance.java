/*
 * A plain singleton: its one shared INSTANCE is created when the class loads.
 */
package app.dispatch5;

public final class ObjectInstance {
    public static final ObjectInstance INSTANCE = new ObjectInstance();
}
