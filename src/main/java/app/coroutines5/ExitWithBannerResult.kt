/*
 * Carries the BannerResult that a loader returns to end the banner flow.
 */
package app.coroutines5

import app.skinhelper3.BannerResult

data class ExitWithBannerResult(
    val bannerScreenResult: BannerResult
) : ExitResult
