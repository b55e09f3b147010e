package app.location.uv

import app.text.DisplayText

/** The place the UV index is read for, as the location-permission screen shows it (empty while none is known). */
data class UvInfo(val place: DisplayText)
