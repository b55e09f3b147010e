/*
 * A dialog event that carries a single URL string and nothing else.
 */
package app.dialogs

data class OpenWebUrl(val url: String) : DialogEvent
