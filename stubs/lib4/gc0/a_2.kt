package gc0

/** The base of the app's buffer pools (R8 name gc0.a_2): a is the number of buffers a pool keeps. */
open class a_2(@JvmField val a: Int)
