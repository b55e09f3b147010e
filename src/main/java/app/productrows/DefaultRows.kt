package app.productrows

import app.chat.list.SpfLevel
import app.uvindex.legend.UvIndexLegendItem

/** The rows the UV index overview starts with (Defaults.DEFAULT_VALUE): the legend of the UV index scale, low first. */
object DefaultRows {
    @JvmField
    val ALL: List<UvIndexLegendItem> = SpfLevel.entries.map { level ->
        UvIndexLegendItem(level.color, level.resId, if (level.to == null) "${level.from}+" else "${level.from}-${level.to}")
    }
}
