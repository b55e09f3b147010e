package fd0

/** Stands for kotlinx.coroutines.Job as held by a launched job's owner (R8 name fd0.e2_2): the real type. */
typealias e2_2 = kotlinx.coroutines.Job
