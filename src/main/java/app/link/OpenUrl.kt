/*
 * Carries a URL string as a UrlAction; equality follows the string.
 */
package app.link

data class OpenUrl(val url: String) : UrlAction
