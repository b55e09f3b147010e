package jd0

/** Stands for kotlinx.coroutines.flow.Flow (R8 name jd0.k_2): the real type. */
typealias k_2 = kotlinx.coroutines.flow.Flow<*>
