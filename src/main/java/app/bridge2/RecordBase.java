/*
 * Empty abstract root type with no members, extended by AbstractRecord.
 */
package app.bridge2;

public abstract class RecordBase {
}
