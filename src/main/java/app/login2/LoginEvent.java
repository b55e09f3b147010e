/*
 * Marker interface with no methods for login events.
 */
package app.login2;

public interface LoginEvent {
}
