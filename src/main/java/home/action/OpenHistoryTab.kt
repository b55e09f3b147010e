/*
 * AppEvent carrying an untyped result meant for the history tab.
 */
package home.action

data class OpenHistoryTab(val result: Any) : AppEvent()
