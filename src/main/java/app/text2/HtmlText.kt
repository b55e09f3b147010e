package app.text2

/**
 * The app's HTML text; the same class as HtmlTextUi, under the name most callers use.
 */
typealias HtmlText = HtmlTextUi
