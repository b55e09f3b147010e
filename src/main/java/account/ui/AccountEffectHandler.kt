/*
 * Turns effects and states emitted by several screens into navigation, dialog and system-settings
 * actions, and also merges two paging viewport hints. A single invoke branches on kind: kinds 0 to
 * 7 each cast second to one effect or state type, kind 8 compares two hints, and every other value
 * falls to the NotificationsEffect branch. Each branch casts owner and extra to whatever it needs
 * (Navigator, DialogHost, Context, Screen or DialogScreen), so a kind whose owner, extra or second
 * are of other types fails at run time. Every branch returns Unit except kind 8, which returns the
 * hint it keeps.
 */
@file:Suppress("INVISIBLE_REFERENCE","INVISIBLE_MEMBER","ERROR_SUPPRESSION")
package account.ui

import accountstate.AccountEffect
import app.base.model.ActionBase
import app.base.model.OpenEditQuestionAnswerScreen
import android.content.Context
import android.content.Intent
import barcode.BarcodeState
import cafe.adriel.voyager.core.registry.ScreenRegistry
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.Navigator
import camerapermission.PermissionEffect
import community.CommunityEffect
import app.dialog.DialogHost
import dialog.DialogScreen
import dialogresult.NoRecognition
import app.core.ProductDetails
import dialogresult.ProductInfo
import app.core.Recognition
import effects.openAppSettings
import help.HelpEffect
import app.dispatch4.AppHelpers
import links.AppUtils
import logging.EventLogger
import lottie.LottieState
import app.common.AppMarker
import notifications.NotificationsEffect
import app.navigation5.CommunityDiscussionScreen
import app.navigation5.CommunityTopicDescription
import app.navigation5.EditScreen
import app.navigation5.ErrorBottomSheetDialogScreen
import app.navigation5.ProfileActionDialogScreen
import web.LinkEffect
import androidx.paging.shouldPrioritizeOver

/**
 * Suspending handler shared by several screens. [kind] selects the behaviour;
 * [owner] and [extra] hold what that behaviour works with.
 */
class AccountEffectHandler(
    private val kind: Int,
    private val owner: Any?,
    private val extra: Any? = null
) : suspend (Any?, Any?) -> Any? {

    /**
     * Only kind 8 reads first; every other branch ignores it and reacts to second.
     */
    override suspend fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            0 -> {
                when (val effect = second as AccountEffect) {
                    // In this kind, CloseScreen pops the current screen off the navigator held in
                    // extra.
                    AccountEffect.CloseScreen -> (extra as Navigator).pop()
                    is AccountEffect.ShowProfileActionDialog -> {
                        val provider = ProfileActionDialogScreen(effect.kind)
                        val screen = ScreenRegistry.get(provider)
                        // The registry may resolve the provider to a screen that is not a
                        // DialogScreen; require then throws IllegalArgumentException with this
                        // message before the dialog host is touched.
                        require(screen is DialogScreen) { "Current provider=[$provider] does not support dialogs" }
                        (owner as DialogHost).show(screen)
                    }
                }
            }
            1 -> {
                when (val effect = second as LinkEffect) {
                    is LinkEffect.OpenUrl -> {
                        // The custom tab is opened from the Activity that AppUtils finds for the
                        // Context held in owner.
                        val activity = AppUtils.getActivity(owner as Context)
                        AppUtils.openCustomTab(activity, effect.url)
                    }
                    LinkEffect.UrlAction -> {
                        // Unlike the other kinds, extra is cast as nullable here, so with no
                        // navigator UrlAction does nothing instead of failing.
                        val navigator = extra as Navigator?
                        navigator?.pop()
                    }
                }
            }
            2 -> {
                val navigator = extra as Navigator
                when (second as LottieState) {
                    LottieState.Loaded -> navigator.pop()
                    // A failed animation pushes the fallback screen held in owner, while a loaded
                    // one just pops.
                    LottieState.Failed -> navigator.push(owner as Screen)
                }
            }
            3 -> {
                val navigator = extra as Navigator
                when (val effect = second as ActionBase) {
                    ActionBase.Dismissed -> navigator.pop()
                    ActionBase.Confirmed -> navigator.push(owner as Screen)
                    is OpenEditQuestionAnswerScreen -> {
                        // The edit screen is looked up in the registry by question id and pushed
                        // over the current screen.
                        navigator.push(ScreenRegistry.get(EditScreen(effect.questionId)))
                    }
                }
            }
            4 -> {
                val navigator = extra as Navigator
                when (val effect = second as CommunityEffect) {
                    is CommunityEffect.ShowTopicDescription -> {
                        navigator.push(ScreenRegistry.get(CommunityTopicDescription(effect.topic)))
                    }
                    is CommunityEffect.CloseScreen -> {
                        // Here CloseScreen shows an error bottom sheet built from effect.error on
                        // the dialog host instead of popping the navigator, with the same
                        // DialogScreen check as kind 0.
                        val provider = ErrorBottomSheetDialogScreen(effect.error)
                        val screen = ScreenRegistry.get(provider)
                        require(screen is DialogScreen) { "Current provider=[$provider] does not support dialogs" }
                        (owner as DialogHost).show(screen)
                    }
                    is CommunityEffect.ShowNoTopicFound -> {
                        navigator.push(ScreenRegistry.get(CommunityDiscussionScreen(effect.query)))
                    }
                }
            }
            5 -> {
                val host = owner as DialogHost
                when (val state = second as BarcodeState) {
                    is BarcodeState.ShowNotSuggestedError -> {
                        // Every branch of this kind except Idle first logs the SCAN warning and
                        // calls AppMarker.dispatchAll, then acts.
                        AppHelpers.logWarning(EventLogger, "SCAN")
                        AppMarker.dispatchAll()
                        // The scanned code and its format go back to the host as a Recognition
                        // result.
                        host.sendResult(Recognition(state.code, state.format))
                    }
                    is BarcodeState.ShowBarcodeNotFoundError -> {
                        AppHelpers.logWarning(EventLogger, "SCAN")
                        AppMarker.dispatchAll()
                        host.sendResult(ProductDetails(state.code))
                    }
                    is BarcodeState.CloseScreen -> {
                        AppHelpers.logWarning(EventLogger, "SCAN")
                        AppMarker.dispatchAll()
                        val provider = ErrorBottomSheetDialogScreen(state.error)
                        val screen = ScreenRegistry.get(provider)
                        require(screen is DialogScreen) { "Current provider=[$provider] does not support dialogs" }
                        // The error sheet replaces the current dialog through replace rather than
                        // being passed to show.
                        host.replace(screen)
                    }
                    BarcodeState.ShowNone -> {
                        AppHelpers.logWarning(EventLogger, "SCAN")
                        AppMarker.dispatchAll()
                        // extra must hold the DialogScreen that replaces the current dialog in
                        // this case.
                        host.replace(extra as DialogScreen)
                    }
                    // Idle skips the logging and only reports NoRecognition.
                    BarcodeState.Idle -> host.sendResult(NoRecognition)
                }
            }
            6 -> {
                when (val effect = second as HelpEffect) {
                    is HelpEffect.ShowTopicDescription -> {
                        val screen = ScreenRegistry.get(CommunityTopicDescription(effect.topic))
                        (extra as Navigator).push(screen)
                    }
                    is HelpEffect.CloseScreen -> {
                        val provider = ErrorBottomSheetDialogScreen(effect.error)
                        val screen = ScreenRegistry.get(provider)
                        require(screen is DialogScreen) { "Current provider=[$provider] does not support dialogs" }
                        (owner as DialogHost).show(screen)
                    }
                }
            }
            7 -> {
                val host = owner as DialogHost
                when (second as PermissionEffect) {
                    PermissionEffect.OpenSettings -> {
                        // Settings are opened with the Context in extra before the SETTINGS result
                        // is sent to the host.
                        openAppSettings(extra as Context)
                        host.sendResult(ProductInfo.SETTINGS)
                    }
                    PermissionEffect.Close -> host.sendResult(ProductInfo.CLOSE)
                }
            }
            8 -> {
                // Prefers the newer generation; within one generation the hints decide.
                val previous = first as androidx.paging.GenerationalViewportHint
                val next = second as androidx.paging.GenerationalViewportHint
                // owner is cast to x6.b0_2 and passed to shouldPrioritizeOver with the two hints.
                val loadType = owner as x6.b0_2
                // Example: previous generation 3 and next 4 keeps next; both 3 defers to
                // shouldPrioritizeOver; next 2 and previous 3 keeps previous.
                val takeNext = if (next.generationId > previous.generationId) {
                    true
                } else if (next.generationId >= previous.generationId) {
                    next.hint.shouldPrioritizeOver(previous.hint, loadType)
                } else {
                    false
                }
                // This is the only branch whose result is something other than Unit.
                return if (takeNext) next else previous
            }
            else -> {
                // Every kind not matched above, negative values included, lands here.
                val host = owner as DialogHost
                when (second as NotificationsEffect) {
                    NotificationsEffect.Close -> host.sendResult(ProductInfo.CLOSE)
                    NotificationsEffect.OpenSystemNotifications -> {
                        val context = extra as Context
                        val intent = Intent()
                        intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                        // Android requires FLAG_ACTIVITY_NEW_TASK when startActivity is called
                        // from a Context that is not an Activity, so this also works with an
                        // application context.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        // The package extra tells the system settings screen which app's
                        // notification settings to open.
                        intent.putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
                        context.startActivity(intent)
                        // The SETTINGS result is sent only after startActivity returns; if
                        // starting the activity throws, no result is sent.
                        host.sendResult(ProductInfo.SETTINGS)
                    }
                }
            }
        }
        return Unit
    }
}
