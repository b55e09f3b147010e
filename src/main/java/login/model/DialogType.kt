package login.model

/**
 * Where the authorization dialog was opened from, as its screen model and effect handler name it: the login type
 * that AuthorizationDialogState carries (SKIN_HELPER, SUBMIT_PRODUCT, USER_REVIEW, COMMUNITY).
 */
typealias DialogType = loginflow.LoginType
