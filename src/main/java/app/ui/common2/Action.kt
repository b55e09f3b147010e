package app.ui.common2

/** Something the owner does on request; [Pop] is the action of going back. */
interface Action {
    fun perform()

    companion object {
        @JvmField
        val Pop: Action = object : Action {
            override fun perform() = Unit
            override fun toString() = "Pop"
        }
    }
}

/**
 * A like or comment count as shown under a community question: nothing for zero, the plain number below a
 * thousand, else a short form with one decimal (1.2K, 3M).
 */
fun Int.toItemDescriptor(): app.model2.ItemDescriptor = when {
    this == 0 -> app.model2.BasicDigit(0, "")
    this < 1_000 -> app.model2.BasicDigit(this, toString())
    this < 1_000_000 -> app.model2.FormattedDigit(this, shortCount(this / 100, "K"))
    else -> app.model2.FormattedDigit(this, shortCount(this / 100_000, "M"))
}

/** The count placeholder of a question not loaded yet (DefaultConfigs' comment count). */
fun defaultFlags(count: Int): app.model2.ItemDescriptor = count.toItemDescriptor()

/** [tenths] of a thousand (or million), cut to one decimal, without a trailing .0. */
private fun shortCount(tenths: Int, suffix: String): String =
    if (tenths % 10 == 0) "${tenths / 10}$suffix" else "${tenths / 10}.${tenths % 10}$suffix"
