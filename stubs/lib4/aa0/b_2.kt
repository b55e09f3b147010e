package aa0

/** The base of the app's device descriptions (R8 name aa0.b_2): it keeps the int state its subclass gives (a). */
open class b_2(@JvmField val a: Int)
