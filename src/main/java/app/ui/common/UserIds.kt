/*
 * Wraps a raw id in text, e.g. "42" becomes "UserId(value=42)".
 */
package app.ui.common

fun userIdToString(value: String): String = "UserId(value=$value)"
