package app.pipeline.action

/** What the submit-product screen (app.pipeline.SubmitProductScreen) sends its handler. */
sealed interface PipelineAction {
    /** Submit the captured product (the screen's button and its back press). */
    data object Submit : PipelineAction
}
