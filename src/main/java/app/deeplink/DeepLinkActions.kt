package app.deeplink

import app.ui.action.Action
import app.ui.action.BannerScreenClose
import app.ui.action.BannerScreenShow
import app.ui.action.ContinueAction
import app.ui.action.OnboardingNewStep
import app.ui.action.OpenWebAction
import app.ui.action.PurchaseWebAction

/**
 * The actions that the web pages' link router (app.constraints.ConstraintControllers.parseDeepLink) makes of an
 * `appscheme://` link, under the names the router uses: they are the pages' callbacks (app.ui.action) that the
 * banner and onboarding view models handle.
 */
typealias DeepLinkAction = Action
typealias ShowTerms = Action.TERMS
typealias ShowPrivacy = Action.PRIVACY
typealias Close = Action.CLOSE_WITHOUT_PURCHASE
typealias NoAction = Action.NOTHING
typealias BannerShown = BannerScreenShow
typealias BannerClosed = BannerScreenClose
typealias OnboardingShown = OnboardingNewStep
typealias Open = OpenWebAction
typealias Purchase = PurchaseWebAction
typealias SignInWithGoogle = ContinueAction
