// Shared helpers called statically from several parts: packing of an int offset (as Compose's IntOffset packs x
// and y). The composables that callers also reach through this name (AppCard, Chip, Title, ReviewGroupItem,
// ProductRowContent, logError) are not written: no caller or neighbour shows their content.
package logging

object ErrorLogger {
    /** x and y in one long, x in the high half (IntOffset(x, y).packedValue). */
    @JvmStatic
    fun packOffset(x: Int, y: Int): Long = (x.toLong() shl 32) or (y.toLong() and 0xFFFFFFFFL)

    @JvmStatic
    fun offsets3(x: Int, y: Int): Long = packOffset(x, y)
}
