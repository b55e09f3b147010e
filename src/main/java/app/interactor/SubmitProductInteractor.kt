package app.interactor

/** The submit-product step's interactor under the name the pipeline handler uses; the one interface is interactors.SubmitProductInteractor. */
typealias SubmitProductInteractor = interactors.SubmitProductInteractor
