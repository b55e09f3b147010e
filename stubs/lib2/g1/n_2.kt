package g1

/**
 * Stands for androidx.compose.foundation.lazy.layout.LazyLayoutBeyondBoundsInfo.Interval (internal to
 * Compose foundation): a = start, b = end, the item indexes a beyond-bounds request keeps composed.
 */
class n_2(@JvmField val a: Int, @JvmField val b: Int)
