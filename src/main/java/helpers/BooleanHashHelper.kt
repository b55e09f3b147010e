package helpers

import graphics.ComposeColor

/** toString helpers of the app's colour-set data classes (app/contextmenu/ContextMenuColors). */
object BooleanHashHelper {
    /** Appends [color] as a Compose colour, then [suffix] (the next field's label). */
    @JvmStatic
    fun appendValue(color: Long, suffix: String, builder: StringBuilder) {
        builder.append(ComposeColor.asString(color))
        builder.append(suffix)
    }
}
