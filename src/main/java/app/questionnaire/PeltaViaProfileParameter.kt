package app.questionnaire

import app.util4.SkinCareUtils

/**
 * Groups one question's answer entries under a SkinCareUtils type.
 */
data class PeltaViaProfileParameter(
    val type: SkinCareUtils,
    val questionId: QuestionId,
    val params: PeltaViaProfileParameterInfoList
)

/** The parameters of one profile, one for each answered question. */
typealias PeltaViaProfileParameterList = List<PeltaViaProfileParameter>
