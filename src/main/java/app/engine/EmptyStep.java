/*
 * Implements Step without adding any members, so instances carry no state or behavior.
 */
package app.engine;

public final class EmptyStep implements Step {
}
