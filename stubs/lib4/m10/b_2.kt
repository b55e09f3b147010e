package m10

/** Stands for com.amplitude.common.Logger (R8 name m10.b_2): the real type. */
typealias b_2 = com.amplitude.common.Logger
