/*
 * Builds a Skin_questions analytics event from a SkinQuestionsInformation and sends it through the
 * client.
 */
package app.analytics

import app.tracking.AnalyticsClient
import app.events.AnalyticsEvent

class SkinQuestionsTracker(val sender: AnalyticsClient) {

    fun sendSkinQuestions(skinQuestionsInformation: SkinQuestionsInformation) {
        val params = mutableMapOf<String, Any>(
            "id" to skinQuestionsInformation.id,
            "tag" to skinQuestionsInformation.tag.label
        )
        // The source and answer keys are added only when present, and an answer of [3, 7] is sent
        // as "3, 7".
        skinQuestionsInformation.source?.let { params["source"] = it.label }
        skinQuestionsInformation.answer?.let { params["answer"] = it.joinToString(", ") }
        sender.track(AnalyticsEvent("Skin_questions", params))
    }
}
