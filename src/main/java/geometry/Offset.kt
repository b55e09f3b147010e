package geometry

/** A Compose Size's width and height, read the way the app's shapes (app/rating/StarShape) read them. */
object Offset {
    @JvmStatic
    fun width(size: Size): Float = size.width

    @JvmStatic
    fun height(size: Size): Float = size.height
}
