package app.review.translation

import app.coroutines.FlowCollector2

/** A flow builder's block: runs against the collector it is given (app.coroutines.BlockCollector.collectBlock). */
typealias CoroutineTask = suspend FlowCollector2.() -> Unit
