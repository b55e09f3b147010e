/*
 * A single accessor that returns the held type as a PropertyMember.
 */
package app.item2;

public interface TypeHolder {
    PropertyMember getType();
}
