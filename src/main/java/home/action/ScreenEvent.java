/*
 * An empty abstract AppEvent subtype that DialogEvent and ViewEvent extend.
 */
package home.action;

public abstract class ScreenEvent extends AppEvent {
}
