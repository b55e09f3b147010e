package flow

import app.coroutine6.AddMyReviewCoroutine
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transformLatest

/** transformLatest over [flow] with the my-reviews view model's page transform. */
@OptIn(ExperimentalCoroutinesApi::class)
@Suppress("FunctionName")
fun LatestTransformFlow(transform: AddMyReviewCoroutine, flow: Flow<*>): Flow<Any?> =
    flow.transformLatest { value -> transform.transform(this, value) }
