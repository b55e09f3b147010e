/*
 * An empty abstract subtype of ScreenEvent that groups dialog events without adding members.
 */
package home.action;

public abstract class DialogEvent extends ScreenEvent {
}
