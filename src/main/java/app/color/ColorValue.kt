package app.color

/** A picked colour as an ARGB value (app.coroutines4.SwitchingCollector, kinds 15-17). */
data class ColorValue(val argb: Int)

/** The colour picker's selection event: the colour picked. */
data class ColorSelection(val color: ColorValue)

/** The colour picker's reset event: the picked colour is cleared. */
object ColorReset
