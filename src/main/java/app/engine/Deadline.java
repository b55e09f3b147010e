/*
 * Holds a single immutable millisecond value, fixed when the object is built.
 */
package app.engine;

public final class Deadline {
    public final long millis;

    public Deadline(long millis) {
        this.millis = millis;
    }
}
