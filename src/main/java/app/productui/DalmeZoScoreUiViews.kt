package app.productui

import app.model.DalmeZoScoreUi

/** The score value the badge prints (safety_score_value). */
internal fun DalmeZoScoreUi.value(): Int = scoreValue

/** An intermittent score is still being analysed: the badge shows the analyzing icon beside it. */
internal fun DalmeZoScoreUi.isLoading(): Boolean = isIntermittent

/** The score's label (product_score_description_*); null is shown as "-". */
internal val DalmeZoScoreUi.textRes: Int?
    get() = description
