/*
 * A login event that wraps one BannerResult value, compared by that value.
 */
package app.login2

import app.skinhelper3.BannerResult

data class OnBannerResult(
    val result: BannerResult
) : LoginEvent
