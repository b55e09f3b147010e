/*
 * Wraps one translated string; equality and hashing follow that string.
 */
package translation

data class TranslatedText(val value: String)
