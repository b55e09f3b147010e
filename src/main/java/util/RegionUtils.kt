package util

import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Region

/** The area of this rectangle as a Region (pixel bounds, rounded outwards), as the camera's focus and metering take it. */
fun RectF.toRegion(): Region = Region(Rect().also { roundOut(it) })
