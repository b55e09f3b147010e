/*
 * Wraps a BannerResult as a FlashlightMessage subclass; it is public, while the other types here
 * are internal.
 */
package app.barcode.camera

import app.skinhelper3.BannerResult

data class OnBannerResult(val bannerScreenResult: BannerResult) : FlashlightMessage()
