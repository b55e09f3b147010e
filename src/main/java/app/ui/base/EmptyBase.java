/*
 * Abstract base that declares no members of its own; subclasses take on the ManualSearchAction
 * type through it.
 */
package app.ui.base;

public abstract class EmptyBase implements ManualSearchAction {}
