/*
 * Interface for types that give their name through one String method.
 */
package app.serialization4;

public interface Named {
    String name();
}
