/*
 * Bundles the repository, review launcher, coroutine scope and dispatcher that
 * RateAppTriggerAction reads to watch triggers and start review flows.
 */
package app.rateapp

import app.data.SkinRepository
import app.delegate2.ComponentDelegate
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

class RateAppDependencies(
    val rateAppRepository: SkinRepository,
    val applicationReviewManager: ComponentDelegate,
    val scope: CoroutineScope,
    val ioDispatcher: CoroutineDispatcher,
)
