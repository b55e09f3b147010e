/*
 * An empty abstract subtype of ScreenEvent that adds no members.
 */
package home.action;

public abstract class ViewEvent extends ScreenEvent {
}
