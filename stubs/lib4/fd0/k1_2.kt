package fd0

/** Stands for kotlinx.coroutines.Job (R8 name fd0.k1_2): the real type. */
typealias k1_2 = kotlinx.coroutines.Job
