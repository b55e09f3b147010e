package fd0

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job

/** Stands for kotlinx.coroutines.JobImpl (R8 name fd0.f2_2): the real CompletableJob type and its constructor Job(parent). */
typealias f2_2 = CompletableJob

fun f2_2(parent: Job?): CompletableJob = Job(parent)
