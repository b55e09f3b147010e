/*
 * Wraps one scientific source string as a SourceLink value, compared by that string.
 */
package app.ingredient2

data class OpenScientificSource(val source: String): SourceLink
