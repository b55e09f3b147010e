/*
 * Holds a SearchOpenFrom value in an AppUtils subclass, with value equality.
 */
package app.navigation5

import app.util5.AppUtils
import product2.SearchOpenFrom

data class SearchScreen(
    val manualSearchScreenOpenFrom: SearchOpenFrom,
) : AppUtils()
