/*
 * Groups content-scope actions under the Action type without adding members.
 */
package app.ui.action;

public interface ContentScope extends Action {
}
