package app.uvindex.legend

import androidx.compose.ui.graphics.Color

/** One row of the UV index overview's legend: the level's colour dot, its name ([label], a string id) and its range. */
data class UvIndexLegendItem(val color: Color, val label: Int, val value: String)
