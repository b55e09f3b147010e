/*
 * Holds one banner id as a ContentScope; instances with equal ids compare equal.
 */
package app.ui.action

data class BannerScreenShow(val bannerId: String): ContentScope
