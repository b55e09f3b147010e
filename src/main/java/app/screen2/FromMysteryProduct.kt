/*
 * Parcelable ActionHandler that wraps a MysteryResult so it can travel in a Bundle.
 */
package app.screen2

import android.os.Parcelable
import app.skinhelper3.MysteryResult
import kotlinx.parcelize.Parcelize

@Parcelize
data class FromMysteryProduct(val mysteryResult: MysteryResult) : ActionHandler, Parcelable
