package app.analytics

/** My-review actions (MyReviewAction.action): a review deleted or opened. */
object Delete : Route("delete")

object OpenReview : Route("open")

/** Manual search result when no product was found (the other result is FoundCategory). */
object NotFound : LabeledValue("not found")

/** The user's paid status, sent as the paid_status user property. */
object Paid : LabeledValue("paid")

object Free : LabeledValue("free")

/** The tag of a skin-questions event (SkinQuestionsInformation.tag). */
sealed class Routine(value: String) : LabeledValue(value) {
    /** The routine questions asked without a chosen routine. */
    data object DEFAULT : Routine("default")
}
