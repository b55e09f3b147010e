package app.results

/**
 * What the quit-submission dialog answers: [CLOSE_PARENT] leaves the product submission, [CONTINUE] stays in it.
 */
enum class QuitSubmitProductResult {
    CLOSE_PARENT,
    CONTINUE,
}
