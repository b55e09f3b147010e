package app.navigation5

import app.util5.AppUtils

/**
 * Holds a single path string in an AppUtils subclass, with value equality.
 */
data class OnboardingScreen(
    val inBuildNamePath: String
) : AppUtils()
