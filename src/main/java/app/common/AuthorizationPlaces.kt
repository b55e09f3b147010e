package app.common

import product2.WhereVerifyCodeDialogScreen

/** Where the authorization dialog was opened from. */
enum class WhereAuthorizationToDialogScreen { SKIN_HELPER, SUBMIT_PRODUCT, USER_REVIEW, COMMUNITY }

/** The same places, as the verify-code dialog takes them. */
typealias AuthorizationSource = WhereVerifyCodeDialogScreen

/** Where the e-mail verify-code dialog was opened from. */
enum class ScreenSource { Onboarding, Profile, Settings, Paywall, Scanner }
