/*
 * Empty abstract base for screen state types; it declares no members.
 */
package app.base.model;

public abstract class StateBase {
}
