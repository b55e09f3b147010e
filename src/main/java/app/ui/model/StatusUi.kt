package app.ui.model

import product3.Decision

/** A product's review status as a list row shows it. */
sealed interface StatusUi {
    data object Approved : StatusUi

    data object OnRequest : StatusUi

    /** No status to show. */
    data object Unknown : StatusUi
}

/** Approved or on request from the decision; Unknown when the status is not to be shown. */
fun toStatusUi(decision: Decision, showStatus: Boolean): StatusUi = when {
    !showStatus -> StatusUi.Unknown
    decision.isApproved -> StatusUi.Approved
    else -> StatusUi.OnRequest
}
