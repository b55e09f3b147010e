package interactor

/**
 * The skin helper's chat interactor, under the name the chat screen's view model uses: app.repository2's
 * SkinHelperViewModel, which the tab host's view model holds as its skinHelperInteractor (graph id
 * SKIN_HELPER_INTERACTOR_ID).
 */
typealias SkinHelperInteractor = app.repository2.SkinHelperViewModel
