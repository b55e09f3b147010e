package jd0

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.yield

/**
 * The collector kotlinx.coroutines' combine gives each source flow (R8 name jd0.n_2; kind 0): every value goes
 * into the shared channel as IndexedValue(index, value), then the collector yields so the other sources run.
 */
class n_2(private val channel: SendChannel<Any?>, private val index: Int, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        channel.send(IndexedValue(index, value))
        yield()
    }
}
