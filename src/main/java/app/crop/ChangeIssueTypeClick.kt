package app.crop

/** The crop screen's issue-type switch. */
object ChangeIssueTypeClick : ScreenEvent
