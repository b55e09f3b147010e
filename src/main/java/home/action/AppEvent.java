/*
 * An empty abstract base that ScreenEvent and ChangeForegroundStatus extend; it adds no members.
 */
package home.action;

public abstract class AppEvent {
}
