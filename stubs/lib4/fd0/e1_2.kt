package fd0

import java.util.concurrent.Executor
import kotlinx.coroutines.asCoroutineDispatcher

/** Stands for kotlinx.coroutines.ExecutorCoroutineDispatcherImpl's constructor (R8 name fd0.e1_2): the real dispatcher over the executor. */
fun e1_2(executor: Executor): kotlinx.coroutines.CoroutineDispatcher = executor.asCoroutineDispatcher()
