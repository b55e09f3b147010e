/*
 * Wraps one raw data string as an Action, compared by that string only.
 */
package app.ui.action

data class ReceivedInjectData(val data: String): Action
