package app.model2

/** The notification access the submit-product flow records (submitProductInteractor.updateAccess) once a submit ends. */
sealed interface AccessState

data object HasAccess : AccessState

data object NoAccess : AccessState
