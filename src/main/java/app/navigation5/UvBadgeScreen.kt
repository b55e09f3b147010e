/*
 * Holds a UvBadgeType value in a SimpleScreen, and instances are compared by that value.
 */
package app.navigation5

import product2.UvBadgeType

data class UvBadgeScreen(
    val type: UvBadgeType
) : SimpleScreen()
