package s90

/** Stands for kotlin.LazyThreadSafetyMode (the real enum). */
typealias o_2 = kotlin.LazyThreadSafetyMode
