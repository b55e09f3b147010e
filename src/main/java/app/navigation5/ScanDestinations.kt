package app.navigation5

import product2.ResultType

/** The subscription banner the scan screen opens at its free scan limit: BannerScreen of that entry point. */
typealias SourceScreen = BannerScreen

/**
 * The scan screen's result destination of [resultType] (MATCH_RESULT: the products matching what was scanned, the
 * manual product search, as the scanner's handler opens it for manual input).
 */
data class ResultScreen(val resultType: ResultType) : NavigationScreen()
