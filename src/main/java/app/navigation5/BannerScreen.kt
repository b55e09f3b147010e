/*
 * Holds a BannerEntryPoint in an AppUtils subclass, and equality compares that value.
 */
package app.navigation5

import app.util5.AppUtils
import de.BannerEntryPoint

data class BannerScreen(
    val bannerEntryPoint: BannerEntryPoint
) : AppUtils()
