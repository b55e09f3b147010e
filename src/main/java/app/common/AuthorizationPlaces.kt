package app.common

import product2.WhereVerifyCodeDialogScreen

/**
 * Where the authorization dialog was opened from: the verify-code dialog's places (product2.AuthorizationOrigin), so
 * the screens that open it with product2's names (BelongingTab, AuthorizationSource) hand it the same values.
 */
typealias WhereAuthorizationToDialogScreen = WhereVerifyCodeDialogScreen

/** The same places, as the verify-code dialog takes them. */
typealias AuthorizationSource = WhereVerifyCodeDialogScreen

/** Where the e-mail verify-code dialog was opened from. */
enum class ScreenSource { Onboarding, Profile, Settings, Paywall, Scanner }
