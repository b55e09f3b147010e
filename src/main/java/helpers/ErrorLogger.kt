// Shared helpers called statically: makeColor packs an int pair as IntOffset does (the item-placement spring's
// visibility threshold, IntOffset(1, 1)); see logging.ErrorLogger.
package helpers

object ErrorLogger {
    @JvmStatic
    fun makeColor(x: Int, y: Int): Long = logging.ErrorLogger.packOffset(x, y)
}
