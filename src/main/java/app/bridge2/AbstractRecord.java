/*
 * Empty abstract subclass of RecordBase that adds no fields or methods.
 */
package app.bridge2;

public abstract class AbstractRecord extends RecordBase {
}
