/*
 * Holds a token string as a value type compared by its content.
 */
package app.product

data class NotificationToken(val value:String)
