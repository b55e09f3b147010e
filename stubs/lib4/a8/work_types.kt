package a8

// androidx.work.impl names under their R8 names (package a8): the real types.

/** Stands for androidx.work.impl.StartStopToken (R8 name a8.l_2). */
typealias l_2 = androidx.work.impl.StartStopToken

/** Stands for androidx.work.impl.WorkContinuationImpl (R8 name a8.m_2). */
typealias m_2 = androidx.work.impl.WorkContinuationImpl
