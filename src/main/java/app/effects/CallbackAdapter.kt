/*
 * Routes one callback call to one of many handlers, chosen by the integer caseIndex fixed at
 * construction. Most cases cast b to a screen view model, pass p1 on as that screen's action and
 * return Unit. Cases 14 and 27 hand p1 to other objects. Cases 17, 18 and 28 run Android focus
 * searches and return their own result. The superclass q_2 receives the arity, flags, owner class,
 * receiver, name and signature, while invoke reads only caseIndex, b and p1. The caller must pair
 * caseIndex with b and p1 of matching types, or the casts throw ClassCastException.
 */
package app.effects

import android.view.FocusFinder
import android.view.View
import android.view.ViewGroup
import account.ui.AccountViewModel
import app.account.model.AccountAction
import app.analysis.AnalysisViewModel
import app.analysis.model.AnalysisAction
import app.brands.BrandsViewModel
import app.brands.model.BrandsAction
import app.camera.CameraViewModel
import app.camera3.CameraAction
import app.catalog.CatalogViewModel
import app.catalog.model.CatalogAction
import app.comparison.ComparisonViewModel
import app.comparison.model.ComparisonAction
import app.favorites.FavoritesViewModel
import app.favorites.model.FavoritesAction
import app.feed.FeedViewModel
import app.feed.model.FeedAction
import app.history.HistoryViewModel
import app.history.model.HistoryAction
import app.ingredients.IngredientsViewModel
import app.ingredients.model.IngredientsAction
import app.main.MainViewModel
import app.main.model.MainAction
import app.notifications.NotificationsViewModel
import app.notifications.model.NotificationsAction
import app.onboarding.OnboardingViewModel
import app.onboarding.model.OnboardingAction
import app.paywall.PaywallViewModel
import app.paywall.model.PaywallAction
import app.ui.coroutine.ProfileViewModel
import app.profile.model.ProfileAction
import app.quiz.QuizViewModel
import app.quiz.model.QuizAction
import app.review.ReviewViewModel
import app.review.model.ReviewAction
import app.routine.RoutineViewModel
import app.routine.model.RoutineAction
import app.scanner.ScannerViewModel
import app.scanner.model.ScannerAction
import app.search.SearchViewModel
import app.search.model.SearchAction
import app.settings.SettingsViewModel
import app.settings.model.SettingsAction
import app.shelf.ShelfViewModel
import app.shelf.model.ShelfAction
import app.submitproduct.SubmitProductAction
import app.tips.TipsViewModel
import app.tips.model.TipsAction
import app.wishlist.WishlistViewModel
import app.wishlist.model.WishlistAction
import app.util3.e0_2
import fd0.n1_2
import g4.k_2
import app.util4.q_2
import app.functions.u_2
import o2.n_2
import o2.a
import o2.b
import o2.c

/**
 * Bound function reference whose target is picked by [caseIndex].
 */
class CallbackAdapter(
    arity: Int,
    receiver: Any?,
    ownerClass: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val caseIndex: Int
) : q_2(
    arity,
    flags,
    ownerClass,
    receiver,
    name,
    signature
), Function1<Any?, Any> {
    /**
     * The result depends on the branch: cases 17, 18 and 28 return from inside the when, and all
     * others fall through to the final Unit. A caseIndex outside 0..28 takes the else branch to
     * ProfileViewModel, so a wrong index fails on a cast rather than being ignored.
     */
    override fun invoke(p1: Any?): Any {
        when (caseIndex) {
            0 -> (b as SubmitProductViewModel).onAction(p1 as SubmitProductAction)
            1 -> (b as ReviewViewModel).onAction(p1 as ReviewAction)
            2 -> (b as CatalogViewModel).onAction(p1 as CatalogAction)
            3 -> (b as ScannerViewModel).onAction(p1 as ScannerAction)
            4 -> (b as RoutineViewModel).onAction(p1 as RoutineAction)
            5 -> (b as FavoritesViewModel).onAction(p1 as FavoritesAction)
            6 -> (b as SettingsViewModel).onAction(p1 as SettingsAction)
            7 -> (b as SearchViewModel).onAction(p1 as SearchAction)
            8 -> (b as BrandsViewModel).onAction(p1 as BrandsAction)
            9 -> (b as OnboardingViewModel).onAction(p1 as OnboardingAction)
            10 -> (b as PaywallViewModel).onAction(p1 as PaywallAction)
            11 -> (b as WishlistViewModel).onAction(p1 as WishlistAction)
            12 -> (b as HistoryViewModel).onAction(p1 as HistoryAction)
            13 -> (b as IngredientsViewModel).onAction(p1 as IngredientsAction)
            // p1 is cast to a nullable Throwable, so a null argument is passed on to k as null.
            14 -> (b as n1_2).k(p1 as Throwable?)
            15 -> (b as ComparisonViewModel).onAction(p1 as ComparisonAction)
            16 -> (b as FeedViewModel).onAction(p1 as FeedAction)
            17 -> {
                // p1 must be an o2.b_2; its a field is the raw direction that s40.b_2.Z converts
                // before it reaches the focus calls.
                val direction = (p1 as o2.b_2).a
                val node = b as k_2
                val view = e0_2.l(node)
                // The search runs only when neither the view nor any of its descendants holds
                // focus; otherwise the branch returns n_2.b without moving anything.
                return if (!view.isFocused && !view.hasFocus()) {
                    val focusOwner = (ra.b_2.N(node) as u_2).focusOwner
                    val hostView = ra.b_2.N(node) as View
                    // The rectangle from e0_2.k is built from the focus owner, the host view and
                    // the target view; a true result from S gives n_2.b and a false one gives
                    // n_2.c.
                    if (s40.b_2.S(view, s40.b_2.Z(direction), e0_2.k(focusOwner, hostView, view))) n_2.b else n_2.c
                } else {
                    n_2.b
                }
            }
            18 -> {
                val direction = (p1 as o2.b_2).a
                val node = b as k_2
                val view = e0_2.l(node)
                // With no focus inside view there is nothing to move out of, so the branch returns
                // n_2.b at once.
                if (!view.hasFocus()) {
                    return n_2.b
                }
                val focusOwner = (ra.b_2.N(node) as u_2).focusOwner
                val hostView = ra.b_2.N(node) as View
                // A view that is not a ViewGroup has no children to search, so focus goes straight
                // back to the host; check throws IllegalStateException if the host refuses it.
                if (view !is ViewGroup) {
                    check(hostView.requestFocus()) { "host view did not take focus" }
                    return n_2.b
                }
                val rect = e0_2.k(focusOwner, hostView, view)
                // When Z yields null, the search falls back to View.FOCUS_DOWN rather than
                // failing.
                val focusDirection = s40.b_2.Z(direction) ?: View.FOCUS_DOWN
                val focusFinder = FocusFinder.getInstance()
                val focusedChild = node.f0
                // When node.f0 is non-null the search starts from that view; otherwise it starts
                // from rect.
                val nextView = if (focusedChild != null) {
                    focusFinder.findNextFocus(hostView as ViewGroup, focusedChild, focusDirection)
                } else {
                    focusFinder.findNextFocusFromRect(hostView as ViewGroup, rect, focusDirection)
                }
                // A candidate is used only when e0_2.j accepts it for view; it then gets focus
                // with the same direction and rect, and the branch returns n_2.c. Any other
                // outcome hands focus back to the host and returns n_2.b.
                if (nextView != null && e0_2.j(view, nextView)) {
                    nextView.requestFocus(focusDirection, rect)
                    return n_2.c
                }
                check(hostView.requestFocus()) { "host view did not take focus" }
                return n_2.b
            }
            19 -> (b as NotificationsViewModel).onAction(p1 as NotificationsAction)
            20 -> (b as AccountViewModel).onAction(p1 as AccountAction)
            21 -> (b as ShelfViewModel).onAction(p1 as ShelfAction)
            22 -> (b as TipsViewModel).onAction(p1 as TipsAction)
            23 -> (b as QuizViewModel).onAction(p1 as QuizAction)
            24 -> (b as MainViewModel).onAction(p1 as MainAction)
            25 -> (b as CameraViewModel).onAction(p1 as CameraAction)
            26 -> (b as AnalysisViewModel).onAction(p1 as AnalysisAction)
            27 -> {
                // This is an unchecked cast: p1 may be null or a no-argument lambda.
                val listener = p1 as (() -> Unit)?
                val listeners = (b as u_2).i1
                // The h test guards the call to b, so a listener for which h returns true is not
                // passed to b again.
                if (!listeners.h(listener)) {
                    listeners.b(listener)
                }
            }
            28 -> {
                val direction = (p1 as o2.b_2).a
                val composeView = b as u_2
                // Direction values 7 and 8 skip the search entirely and yield false.
                val moved = if (direction != 7 && direction != 8) {
                    // Any other direction that Z cannot map throws IllegalStateException, instead
                    // of falling back as case 18 does.
                    val focusDirection = s40.b_2.Z(direction)
                        ?: throw IllegalStateException("Invalid focus direction")
                    val focusedRect = composeView.t()?.let { q2.r_2.f(it) }
                    val focusFinder = FocusFinder.getInstance()
                    // When t() gave no rectangle, the search starts from the currently focused
                    // descendant returned by findFocus.
                    val nextView = if (focusedRect == null) {
                        focusFinder.findNextFocus(composeView, composeView.findFocus(), focusDirection)
                    } else {
                        focusFinder.findNextFocusFromRect(composeView, focusedRect, focusDirection)
                    }
                    // With no candidate the result is false; otherwise S is asked to move focus to
                    // the candidate, and its Boolean becomes the branch's result.
                    if (nextView != null) s40.b_2.S(nextView, focusDirection, focusedRect) else false
                } else {
                    false
                }
                // This branch returns a Boolean, unlike the Unit returned by the action branches.
                return moved
            }
            else -> (b as ProfileViewModel).onAction(p1 as ProfileAction)
        }
        return Unit
    }
}
