/*
 * Wraps a path string as an Action; equality and hashing follow that path alone.
 */
package app.ui.action

data class OpenWebAction(val path: String): Action
