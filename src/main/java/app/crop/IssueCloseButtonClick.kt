package app.crop

/** Close button of the crop screen's issue panel. */
object IssueCloseButtonClick : ScreenEvent
