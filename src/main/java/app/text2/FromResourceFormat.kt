/*
 * Text source that pairs a string resource ID with its format arguments.
 */
package app.text2

data class FromResourceFormat(
    val textResId: Int,
    val formatArgs: List<Any>
) : TextSource()
