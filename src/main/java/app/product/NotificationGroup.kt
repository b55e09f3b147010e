/*
 * Pairs a group id with a display name; the data class compares both.
 */
package app.product

data class NotificationGroup(val id: GroupId, val name: String)
