/*
 * Sends one fixed analytics event through one of the TrackingRepository's trackers each time it is
 * invoked, chosen by the case index given at construction. The constructor also fixes an integer
 * label, which only the user-property cases read. The coroutine scope passed to invoke is not
 * used; the send runs in the caller's coroutine. Most cases send a PlainEvent or NamedEvent with a
 * constant name through a tracker's sender.
 */
package app.tasks2

import app.analytics.Routine
import app.analytics.SkinQuestionsInformation
import app.events.NamedEvent
import app.events.PlainEvent
import headers.MapBackedHeaders
import app.tasks3.TaskSink
import kotlinx.coroutines.CoroutineScope

class AnalyticsEventLambda(
    private val caseIndex: Int,
    private val host: TrackingRepository,
    private val label: Int = 0
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // Only 0 to 17 have their own branch; any other index, for example -1 or 42, falls to else
        // and sends "Verification code validated".
        when (caseIndex) {
            0 -> host.peltaViaProfileTracker.sendSkinQuestions(
                SkinQuestionsInformation(
                    100,
                    null,
                    Routine.DEFAULT,
                    null
                )
            )
            1 -> host.authorizationTracker.sender.send(PlainEvent("Delete account completed"))
            // The user-property tracker's delegate must be a TaskSink, or the cast throws. With
            // the default label of 0, "scan_limit" is sent as 0.
            2 -> (host.userPropertyTracker.delegate as TaskSink).send(MapBackedHeaders(mapOf(Pair("scan_limit", label))))
            3 -> host.mysteryProductTracker.sender.send(PlainEvent("Screen: Shake phone"))
            4 -> host.notificationTracker.sender.send(PlainEvent("Notifications allowed"))
            5 -> host.uvIndexTracker.sender.send(PlainEvent("Open UV-push"))
            6 -> host.uvIndexTracker.sender.send(PlainEvent("UV-Index Screen"))
            // Same path as case 2, but the label goes under the key "Products favourit".
            7 -> (host.userPropertyTracker.delegate as TaskSink).send(MapBackedHeaders(mapOf(Pair("Products favourit", label))))
            8 -> host.productTracker.sender.send(NamedEvent("View No risk ingredients"))
            9 -> host.submitProductTracker.sender.send(NamedEvent("SP:Product Photo"))
            10 -> host.submitProductTracker.sender.send(NamedEvent("SP:Basic Information"))
            11 -> host.submitProductTracker.sender.send(NamedEvent("SP:Category"))
            12 -> host.submitProductTracker.sender.send(NamedEvent("SP:Add product start"))
            13 -> host.authorizationTracker.sender.send(PlainEvent("Logout completed"))
            14 -> host.skinHelperTracker.sender.send(NamedEvent("AI chat start"))
            15 -> host.skinHelperTracker.sender.send(NamedEvent("New AI chat"))
            16 -> host.skinHelperTracker.sender.send(NamedEvent("Screen: AI History"))
            17 -> host.authorizationTracker.sender.send(PlainEvent("Verification code sent"))
            else -> host.authorizationTracker.sender.send(PlainEvent("Verification code validated"))
        }
    }
}
