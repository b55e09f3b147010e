/*
 * Marker interface with no methods; ShowLoginFlow implements it.
 */
package app.login2;

public interface LoginAction {
}
