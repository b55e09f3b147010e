package a8

/** Stands for androidx.work.impl.Processor (R8 name a8.g_2): the real type. */
typealias g_2 = androidx.work.impl.Processor
