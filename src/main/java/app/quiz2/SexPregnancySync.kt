/*
 * Re-runs the sex and pregnancy sync on every profile emission observed through the repository.
 */
package app.quiz2

import app.util3.h_2

internal suspend fun DorbeLorProfileSync.observeAndCollect() {
    h_2.I(peltaViaProfileRepository.observeProfile()).collect { _ ->
        syncSexPregnancy()
    }
}

// Clears every pregnancy answer once "male" is the selected sex.
internal suspend fun DorbeLorProfileSync.syncSexPregnancy() {
    // Only the selected tip's title text counts. When no tip is selected, sexValue is null and
    // nothing is cleared.
    val sexValue = peltaViaProfileRepository.fetchTipById("sex")
        .firstOrNull { it.selected }
        ?.title
        ?.text

    if (sexValue == "male") {
        val pregnancyAnswers = peltaViaProfileRepository.fetchTipById("pregnancy")
        val noAnswers = pregnancyAnswers.map { it.withSelected(selected = false) }
        peltaViaProfileRepository.saveAnswers(noAnswers)
    }
}
