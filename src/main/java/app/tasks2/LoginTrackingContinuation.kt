/*
 * Builds one login analytics event from a case number and sends it through the tracking
 * repository's authorization tracker. Every case carries the same type and source properties,
 * taken from the login info and the login source.
 */
package app.tasks2

import events.AnalyticsEvent
import login.LoginInfo
import login.LoginSource
import mappers.toLabeledValue
import mappers.toOrigin

class LoginTrackingContinuation(
    private val caseId: Int,
    private val viewModel: TrackingRepository,
    private val loginInfo: LoginInfo,
    private val loginSource: LoginSource,
) {

    suspend fun track() {
        val tracker = viewModel.authorizationTracker
        // Case 0 names the event Login completed and case 1 Login error. Any other number,
        // including a negative one, gives Login started.
        val event = when (caseId) {
            0 -> AnalyticsEvent(
                name = "Login completed",
                properties = mapOf(
                    "type" to loginInfo.toOrigin().value,
                    "source" to loginSource.toLabeledValue().value,
                ),
            )

            1 -> AnalyticsEvent(
                name = "Login error",
                properties = mapOf(
                    "type" to loginInfo.toOrigin().value,
                    "source" to loginSource.toLabeledValue().value,
                ),
            )

            else -> /* 2 */ AnalyticsEvent(
                name = "Login started",
                properties = mapOf(
                    "type" to loginInfo.toOrigin().value,
                    "source" to loginSource.toLabeledValue().value,
                ),
            )
        }
        tracker.sender.send(event)
    }
}
