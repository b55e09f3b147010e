/*
 * Abstract base for mystery product actions; it declares no members.
 */
package app.explore;

public abstract class MysteryProductAction {
}
