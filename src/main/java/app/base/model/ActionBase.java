package app.base.model;

/**
 * Abstract base with no members. Subclasses supply every action.
 */
public abstract class ActionBase {
}
