/*
 * Holds a PeltaViaDetailsBackType value in a ContentScreen, with value equality.
 */
package app.navigation5

import product2.PeltaViaDetailsBackType

data class DetailsScreen(
    val peltaViaDetailsBackType: PeltaViaDetailsBackType
) : ContentScreen()
