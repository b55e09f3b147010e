/*
 * Empty abstract base class with no fields or methods to inherit.
 */
package app.model;

public abstract class UiStateBase {
}
