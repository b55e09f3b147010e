/*
 * An abstract class with no members; its subclasses share only the type.
 */
package app.state3;

public abstract class BaseState {
}
