/*
 * Wraps a QuestionId in a HairAge value, so equal IDs give equal instances.
 */
package app.analytics2

import app.content2.QuestionId

data class QuestionClick(
    val questionId: QuestionId
): HairAge
