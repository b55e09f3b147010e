/*
 * A dialog event that carries a BannerResult as its only payload.
 */
package app.dialogs

import app.skinhelper3.BannerResult

data class PopWithResult(val result: BannerResult) : DialogEvent
