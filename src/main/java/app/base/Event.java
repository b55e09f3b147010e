/*
 * Empty abstract base class with no fields or methods; subclasses share only this type.
 */
package app.base;

public abstract class Event {
}
