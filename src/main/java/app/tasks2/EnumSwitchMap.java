/*
 * Declares an empty abstract class with no members and no state.
 */
package app.tasks2;

public abstract class EnumSwitchMap {
}
