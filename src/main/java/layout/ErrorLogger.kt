package layout

/** Static offset packing for the context-menu positioner: an IntOffset's packed Long, as logging.ErrorLogger makes it. */
object ErrorLogger {
    @JvmStatic
    fun packOffset(x: Int, y: Int): Long = logging.ErrorLogger.packOffset(x, y)
}
