/*
 * Parcelable ActionHandler that wraps a BannerResult so it can travel in a Bundle.
 */
package app.screen2

import android.os.Parcelable
import app.skinhelper3.BannerResult
import kotlinx.parcelize.Parcelize

@Parcelize
data class FromBanner(val bannerResult: BannerResult) : ActionHandler, Parcelable
