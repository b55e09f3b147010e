/*
 * Wraps one banner id as a ContentScope; data-class equality compares only that id.
 */
package app.ui.action

data class BannerScreenClose(val bannerId: String): ContentScope
