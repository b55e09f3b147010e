/*
 * Turns UI effects from several screens into navigation, dialog, keyboard, vibration and settings
 * actions, in the form of a three-argument coroutine block. A call to invoke checks the captured
 * slots against the types that kind expects. It then builds a new instance with the same slots and
 * completion, stores the incoming action in that copy's effect, and runs invokeSuspend on it.
 * invokeSuspend branches on kind and then on the effect's case, and every branch finishes without
 * suspending and returns Unit. The four slots mean different things for each kind, and the
 * constructors fill them in different orders, so each invoke branch must pass values in the order
 * its constructor expects.
 */
package app.navigation

import activity.IntentLauncher
import android.content.Context
import android.content.Intent
import android.os.Vibrator
import backstack.BackStackEffect
import backstack.CloseBackStack
import backstack.DismissBackStackInput
import backstack.PopToScreen
import barcode.ScanRequest
import callbacks.ReplacementDialogCallback
import content.DefaultDialogContent
import contexts.ContextHelpers
import coroutines.SuspendBlock
import continuation.ResumeHandle
import debug.DebugLog
import details.DetailsEffect
import details.DismissDetailsInput
import details.OpenDetails
import app.dialog.DialogHost
import dialog.DialogScreen
import edit.CloseEdit
import edit.EditEffect
import edit.ShowEditDialog
import edit.ShowEditMessage
import feedback.DeliverResult
import feedback.FeedbackEffect
import feedback.ShowPrompt
import feedback.Vibrate
import focus.FocusController
import functions.TriFunction
import app.haptics.VibrationController
import hostscreen.HostScreen
import ime.KeyboardController
import java.util.Objects
import keyboard.DismissKeyboardDialog
import keyboard.KeyboardEffect
import keyboard.RequestKeyboard
import keyboard.ShowKeyboardMessage
import lifecycle.ScreenLifecycleStore
import linkcallbacks.LinkDialogCallback
import linkmodel.LinkDialogModel
import links.CloseLinks
import links.LinkEffect
import links.OpenLink
import links.ShowLinkMessage
import location.CloseLocation
import location.LocationEffect
import location.OpenAppSettings
import location.OpenLocationSettings
import location.RequestLocationPermission
import logging.Logger
import messages.CloseMessages
import messages.MessageEffect
import messages.OpenMessageItem
import messages.ShowMessageText
import messages.ShowMessagesDialog
import navigator.ScreenNavigator
import permissions.PermissionRequester
import popping.PopAllPredicate
import predicates.ScreenMatchPredicate
import prompt.PromptCallback
import prompt.PromptModel
import providers.ItemScreenProvider
import providers.MessageDialogProvider
import providers.MessageItemScreenProvider
import providers.PromptDialogProvider
import providers.ReplacementScreenProvider
import providers.ResultScreen
import registry.ScreenProviderRegistry
import replacement.CloseReplacement
import replacement.ReplaceWithItem
import replacement.ReplaceWithScreen
import replacement.ReplacementEffect
import replacement.ShowReplacementDialog
import replacementmodel.ReplacementDialogModel
import scanmode.ScanMode
import scanner.CloseScanner
import scanner.OpenScannedItem
import scanner.OpenScannerScreen
import scanner.ScanBarcode
import scanner.ScannerEffect
import scanner.ShowScannerDialog
import scope.TaskScope
import screen.NavScreen
import settings.SettingsLauncher
import state.MutableObservableValue
import state.ObservableValue
import tabs.SelectFirstTab
import tabs.SelectSecondTab
import tabs.SelectThirdTab
import tabs.TabEffect

/**
 * Coroutine block that handles the UI effects of several screens; [kind] selects the handler
 * and [first] to [fourth] hold what that handler captured.
 */
class EffectLambda : SuspendBlock, TriFunction<Any?, Any?, Any?, Any?> {

    /** The effect to handle, set on the copy made in [invoke]. */
    var effect: Any? = null

    /**
     * Values 0 to 9 pick a handler in invoke and invokeSuspend. Any other value takes the else
     * branch, which handles DetailsEffect, and the copy made there gets kind 10.
     */
    val kind: Int
    /**
     * Holds a ScreenNavigator for most kinds, a nullable KeyboardController for kind 1 and a
     * NavScreen for kind 9; the same pattern of per-kind meaning holds for second, third and
     * fourth.
     */
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?

    constructor(
        vibrationController: VibrationController,
        navigator: ScreenNavigator,
        dialogHost: DialogHost,
        promptModel: PromptModel,
        completion: ResumeHandle?
    ) : super(3, completion) {
        // Fixes kind 2 and maps the arguments to slots: navigator to first, dialogHost to second,
        // vibrationController to third and promptModel to fourth; handler 2 reads them back from
        // those slots.
        kind = 2
        third = vibrationController
        first = navigator
        second = dialogHost
        fourth = promptModel
    }

    /**
     * Stores every argument in the slot of the same name; invoke uses it for kinds 0, 1, 4 and 6,
     * and the caller chooses the kind.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        completion: ResumeHandle?,
        kind: Int
    ) : super(3, completion) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Fixes kind 9 and rotates the screens: firstScreen goes to fourth, secondScreen to first,
     * thirdScreen to second, and the navigator state to third. The tab handler relies on this
     * rotation.
     */
    constructor(
        firstScreen: NavScreen,
        secondScreen: NavScreen,
        thirdScreen: NavScreen,
        navigatorState: MutableObservableValue<*>,
        completion: ResumeHandle?
    ) : super(3, completion) {
        kind = 9
        fourth = firstScreen
        first = secondScreen
        second = thirdScreen
        third = navigatorState
    }

    /**
     * Fixes kind 8 and stores navigator in first, dialogHost in second, context in third and
     * linkDialogModel in fourth; the navigator may be null.
     */
    constructor(
        navigator: ScreenNavigator?,
        context: Context,
        dialogHost: DialogHost,
        linkDialogModel: LinkDialogModel,
        completion: ResumeHandle?
    ) : super(3, completion) {
        kind = 8
        first = navigator
        third = context
        second = dialogHost
        fourth = linkDialogModel
    }

    /**
     * The navigator always goes to first, and the other parameters go to the slots they are named
     * after; invoke uses this constructor for kinds 3, 5, 7 and the details kind.
     */
    constructor(
        navigator: ScreenNavigator,
        fourth: Any?,
        second: Any?,
        third: Any?,
        completion: ResumeHandle?,
        kind: Int
    ) : super(3, completion) {
        this.kind = kind
        this.first = navigator
        this.fourth = fourth
        this.second = second
        this.third = third
    }

    /**
     * The cast makes a non-TaskScope scope throw ClassCastException; the scope is not used after
     * that. Each branch casts its slots before building the copy, so a slot of the wrong type
     * fails here, before any effect is handled.
     */
    override fun invoke(scope: Any?, action: Any?, completion: Any?): Any? {
        scope as TaskScope
        when (kind) {
            0 -> {
                val scannerEffect = action as ScannerEffect
                // Every call gets its own instance, so the effect is written to the copy and never
                // to the receiver; two actions in flight cannot overwrite each other's effect.
                val copy = EffectLambda(
                    (first as ScreenNavigator) as Any?,
                    (second as DialogHost) as Any?,
                    (third as DialogScreen) as Any?,
                    (fourth as NavScreen) as Any?,
                    completion as ResumeHandle,
                    0
                )
                copy.effect = scannerEffect
                // Returns what invokeSuspend returns, which is Unit for every handler.
                return copy.invokeSuspend(Unit)
            }
            1 -> {
                val keyboardEffect = action as KeyboardEffect
                val copy = EffectLambda(
                    first as KeyboardController?,
                    second as DialogHost,
                    third as HostScreen,
                    fourth as MutableObservableValue<*>,
                    completion as ResumeHandle,
                    1
                )
                copy.effect = keyboardEffect
                return copy.invokeSuspend(Unit)
            }
            2 -> {
                // The kind-2 constructor takes the values in its own parameter order, and it
                // writes each one back to the slot it came from.
                val feedbackEffect = action as FeedbackEffect
                val copy = EffectLambda(
                    third as VibrationController,
                    first as ScreenNavigator,
                    second as DialogHost,
                    fourth as PromptModel,
                    completion as ResumeHandle
                )
                copy.effect = feedbackEffect
                return copy.invokeSuspend(Unit)
            }
            3 -> {
                val replacementEffect = action as ReplacementEffect
                // The fourth slot goes in as the parameter named fourth, so ReplaceWithScreen
                // still finds its screen there on the copy.
                val copy = EffectLambda(
                    first as ScreenNavigator,
                    fourth as NavScreen,
                    second as DialogHost,
                    third as ReplacementDialogModel,
                    completion as ResumeHandle,
                    3
                )
                copy.effect = replacementEffect
                return copy.invokeSuspend(Unit)
            }
            4 -> {
                val locationEffect = action as LocationEffect
                val copy = EffectLambda(
                    (first as ScreenNavigator) as Any?,
                    (second as PermissionRequester) as Any?,
                    (third as Context) as Any?,
                    (fourth as IntentLauncher) as Any?,
                    completion as ResumeHandle,
                    4
                )
                copy.effect = locationEffect
                return copy.invokeSuspend(Unit)
            }
            5 -> {
                val messageEffect = action as MessageEffect
                val copy = EffectLambda(
                    first as ScreenNavigator,
                    fourth as KeyboardController?,
                    second as DialogHost,
                    third as DialogScreen,
                    completion as ResumeHandle,
                    5
                )
                copy.effect = messageEffect
                return copy.invokeSuspend(Unit)
            }
            6 -> {
                val backStackEffect = action as BackStackEffect
                val copy = EffectLambda(
                    (first as ScreenNavigator) as Any?,
                    (second as KeyboardController?) as Any?,
                    (third as FocusController) as Any?,
                    (fourth as NavScreen) as Any?,
                    completion as ResumeHandle,
                    6
                )
                copy.effect = backStackEffect
                return copy.invokeSuspend(Unit)
            }
            7 -> {
                val editEffect = action as EditEffect
                val copy = EffectLambda(
                    first as ScreenNavigator,
                    fourth as KeyboardController?,
                    second as DialogHost,
                    third as DialogScreen,
                    completion as ResumeHandle,
                    7
                )
                copy.effect = editEffect
                return copy.invokeSuspend(Unit)
            }
            8 -> {
                val linkEffect = action as LinkEffect
                // The kind-8 constructor takes context second and dialogHost third, and stores
                // them back into third and second, so the slots keep their layout.
                val copy = EffectLambda(
                    first as ScreenNavigator?,
                    third as Context,
                    second as DialogHost,
                    fourth as LinkDialogModel,
                    completion as ResumeHandle
                )
                copy.effect = linkEffect
                return copy.invokeSuspend(Unit)
            }
            9 -> {
                val tabEffect = action as TabEffect
                // Passing fourth, first, second and third cancels the rotation in the kind-9
                // constructor, so every screen ends up in the slot it came from.
                val copy = EffectLambda(
                    fourth as NavScreen,
                    first as NavScreen,
                    second as NavScreen,
                    third as MutableObservableValue<*>,
                    completion as ResumeHandle
                )
                copy.effect = tabEffect
                return copy.invokeSuspend(Unit)
            }
            else -> {
                // Any kind not matched above ends here; the copy gets kind 10, and invokeSuspend's
                // else branch handles it.
                val detailsEffect = action as DetailsEffect
                val copy = EffectLambda(
                    first as ScreenNavigator,
                    fourth as NavScreen,
                    second as KeyboardController?,
                    third as FocusController,
                    completion as ResumeHandle,
                    10
                )
                copy.effect = detailsEffect
                return copy.invokeSuspend(Unit)
            }
        }
    }

    /**
     * The result argument is ignored. resultScreen is shared by handlers 0 and 2, and holds the
     * screen that receives a result, or null when none qualifies.
     */
    override fun invokeSuspend(result: Any?): Any? {
        var resultScreen: ResultScreen? = null
        when (kind) {
            0 -> {
                val navigator = first as ScreenNavigator
                when (val action = effect as ScannerEffect) {
                    CloseScanner -> navigator.pop()
                    ScanBarcode -> {
                        // The barcode request is built first but only delivered if a ResultScreen
                        // is found below the scanner.
                        val request = ScanRequest(ScanMode.BARCODE)
                        // The screen below the scanner receives the scan request.
                        if (navigator.items().size == 2) {
                            // Both branches read index size − 2: with 2 entries that is index 0,
                            // and with 4 entries it is index 2. With 0 or 1 entries nothing is
                            // looked up.
                            val item = navigator.items()[0]
                            if (item is ResultScreen) {
                                resultScreen = item
                            }
                        } else if (navigator.items().size >= 3) {
                            val item = navigator.items()[navigator.items().size - 2]
                            if (item is ResultScreen) {
                                resultScreen = item
                            }
                        }
                        Logger.tag("qa_NAVIGATOR")
                        Objects.toString(resultScreen)
                        DebugLog.commit()
                        // When the target is not a ResultScreen, the request is dropped and the
                        // scanner is still popped on the next line.
                        resultScreen?.deliverResult(request)
                        // The pop runs after delivery, whether or not a result was delivered, so
                        // the scanner screen always leaves the stack on ScanBarcode.
                        navigator.pop()
                    }
                    // Shows the captured DialogScreen directly, without resolving it through the
                    // registry.
                    ShowScannerDialog -> (second as DialogHost).show(third as DialogScreen)
                    // OpenScannerScreen pushes the captured screen. OpenScannedItem instead
                    // resolves a new screen from the action's value through the registry and
                    // pushes it.
                    OpenScannerScreen -> navigator.push(fourth as NavScreen)
                    is OpenScannedItem ->
                        navigator.push(ScreenProviderRegistry.resolve(ItemScreenProvider(action.value)))
                }
                return Unit
            }
            1 -> {
                val host = second as DialogHost
                val hostScreen = third as HostScreen
                val keyboard = first as KeyboardController?
                when (val action = effect as KeyboardEffect) {
                    // Hides the keyboard if a controller exists, then hides the host dialog, then
                    // drops the host screen from the lifecycle store.
                    DismissKeyboardDialog -> {
                        keyboard?.hide()
                        host.hide()
                        ScreenLifecycleStore.remove(hostScreen)
                    }
                    RequestKeyboard -> {
                        // The fourth slot must hold a Boolean, or the cast throws. The keyboard is
                        // shown only when that value is false and a controller is present; true or
                        // a missing controller does nothing.
                        if (!((fourth as MutableObservableValue<*>).value as Boolean) && keyboard != null) {
                            keyboard.show()
                        }
                    }
                    is ShowKeyboardMessage -> {
                        val provider = MessageDialogProvider(action.value)
                        val resolved = ScreenProviderRegistry.resolve(provider)
                        // The check runs before the keyboard or lifecycle store is touched. A
                        // provider that resolves to a non-dialog screen throws and leaves both
                        // unchanged.
                        if (resolved !is DialogScreen) {
                            throw IllegalArgumentException("Current provider=[$provider] does not support dialogs")
                        }
                        keyboard?.hide()
                        ScreenLifecycleStore.remove(hostScreen)
                        // Presents the dialog through DialogHost.present with the host as an
                        // argument, rather than through host.show as the other handlers do.
                        DialogHost.present(host, resolved)
                    }
                }
                return Unit
            }
            2 -> {
                when (val action = effect as FeedbackEffect) {
                    Vibrate -> {
                        val vibrationController = third as VibrationController
                        // Vibrates only when the controller has an effect; when vibrationEffect is
                        // null, Vibrate does nothing. The lazy vibrator value must be an android
                        // Vibrator.
                        val vibrationEffect = vibrationController.vibrationEffect
                        if (vibrationEffect != null) {
                            (vibrationController.vibrator.value as Vibrator).vibrate(vibrationEffect)
                        }
                    }
                    is DeliverResult -> {
                        val navigator = first as ScreenNavigator
                        val payload = action.result
                        // Unlike the scanner case, the result goes to the bottom entry (index 0),
                        // the root screen of this navigator. An empty stack delivers nothing.
                        if (!navigator.items().isEmpty()) {
                            val item = navigator.items()[0]
                            if (item is ResultScreen) {
                                resultScreen = item
                            }
                        }
                        Logger.tag("qa_NAVIGATOR")
                        Objects.toString(resultScreen)
                        DebugLog.commit()
                        // Delivery happens before the stacks are popped, so the receiving screen
                        // is still on its stack when it gets the payload.
                        resultScreen?.deliverResult(payload)
                        // Clears this navigator and every parent up to the root.
                        var current: ScreenNavigator? = navigator
                        while (current != null) {
                            // Each level uses the same PopAllPredicate on its own stack, and the
                            // loop stops when a navigator has no parent.
                            current.stack.popUntil(PopAllPredicate)
                            current = current.parent
                        }
                    }
                    is ShowPrompt -> {
                        // Resolution and the DialogScreen check happen before the host or model
                        // are read, so a failed check shows nothing.
                        val provider = PromptDialogProvider(action.value)
                        val resolved = ScreenProviderRegistry.resolve(provider)
                        if (resolved !is DialogScreen) {
                            throw IllegalArgumentException("Current provider=[$provider] does not support dialogs")
                        }
                        val host = second as DialogHost
                        val promptModel = fourth as PromptModel
                        // The callback wraps the captured prompt model, so the dialog's response
                        // goes back to that model.
                        host.show(resolved, PromptCallback(promptModel, 1))
                    }
                }
                return Unit
            }
            3 -> {
                val navigator = first as ScreenNavigator
                when (val action = effect as ReplacementEffect) {
                    is ReplaceWithItem ->
                        navigator.replace(ScreenProviderRegistry.resolve(ReplacementScreenProvider(action.value)))
                    // Replaces the top with the screen captured at construction.
                    ReplaceWithScreen -> navigator.replace(fourth as NavScreen)
                    CloseReplacement -> navigator.pop()
                    is ShowReplacementDialog -> {
                        // The content is always DefaultDialogContent; the fields of the
                        // ShowReplacementDialog action are not read.
                        val provider = MessageDialogProvider(DefaultDialogContent)
                        val resolved = ScreenProviderRegistry.resolve(provider)
                        if (resolved !is DialogScreen) {
                            throw IllegalArgumentException("Current provider=[$provider] does not support dialogs")
                        }
                        val host = second as DialogHost
                        val dialogModel = third as ReplacementDialogModel
                        // Only the confirm path gets a callback, and that callback carries the
                        // captured ReplacementDialogModel.
                        host.show(resolved, onConfirm = ReplacementDialogCallback(dialogModel, 25))
                    }
                }
                return Unit
            }
            4 -> {
                // Each case reads exactly one slot: first for closing, second for the permission
                // request, third for app settings and fourth for location settings.
                when (effect as LocationEffect) {
                    CloseLocation -> (first as ScreenNavigator).pop()
                    RequestLocationPermission -> (second as PermissionRequester).request()
                    OpenAppSettings -> SettingsLauncher.openAppSettings(third as Context)
                    OpenLocationSettings ->
                        (fourth as IntentLauncher).launch(Intent("android.settings.LOCATION_SOURCE_SETTINGS"))
                }
                return Unit
            }
            5 -> {
                val host = second as DialogHost
                val navigator = first as ScreenNavigator
                when (val action = effect as MessageEffect) {
                    CloseMessages -> navigator.pop()
                    ShowMessagesDialog -> {
                        // The keyboard is hidden before the dialog appears; a null controller
                        // skips the hiding.
                        val keyboard = fourth as KeyboardController?
                        keyboard?.hide()
                        host.show(third as DialogScreen)
                    }
                    is ShowMessageText -> {
                        val provider = MessageDialogProvider(action.value)
                        val resolved = ScreenProviderRegistry.resolve(provider)
                        if (resolved !is DialogScreen) {
                            throw IllegalArgumentException("Current provider=[$provider] does not support dialogs")
                        }
                        // Message dialogs here get no callback, unlike the prompt, replacement and
                        // link dialogs.
                        host.show(resolved)
                    }
                    is OpenMessageItem ->
                        navigator.push(ScreenProviderRegistry.resolve(MessageItemScreenProvider(action.value)))
                }
                return Unit
            }
            6 -> {
                val navigator = first as ScreenNavigator
                when (effect as BackStackEffect) {
                    CloseBackStack -> navigator.pop()
                    PopToScreen -> {
                        // Builds the predicate from the captured screen and pops only this
                        // navigator's own stack. DeliverResult, by contrast, walks the parent
                        // chain.
                        val predicate = ScreenMatchPredicate(fourth as NavScreen, 5)
                        navigator.stack.popUntil(predicate)
                    }
                    DismissBackStackInput -> {
                        // Hides the keyboard if there is one, then clears focus; a FocusController
                        // is required, since the cast is not nullable.
                        val keyboard = second as KeyboardController?
                        keyboard?.hide()
                        (third as FocusController).clearFocus()
                    }
                }
                return Unit
            }
            7 -> {
                val host = second as DialogHost
                when (val action = effect as EditEffect) {
                    // Kind 7 uses the same slot layout as kind 5: navigator, dialog host, a fixed
                    // DialogScreen and an optional keyboard.
                    CloseEdit -> (first as ScreenNavigator).pop()
                    ShowEditDialog -> {
                        val keyboard = fourth as KeyboardController?
                        keyboard?.hide()
                        host.show(third as DialogScreen)
                    }
                    is ShowEditMessage -> {
                        val provider = MessageDialogProvider(action.value)
                        val resolved = ScreenProviderRegistry.resolve(provider)
                        if (resolved !is DialogScreen) {
                            throw IllegalArgumentException("Current provider=[$provider] does not support dialogs")
                        }
                        // A failed DialogScreen check throws before anything is shown.
                        host.show(resolved)
                    }
                }
                return Unit
            }
            8 -> {
                val action = effect as LinkEffect
                if (action == CloseLinks) {
                    // The navigator slot may be null for this kind, and then CloseLinks does
                    // nothing.
                    val navigator = first as ScreenNavigator?
                    navigator?.pop()
                } else if (action is OpenLink) {
                    // Finds the activity behind the captured context and opens the action's value
                    // as a link through it.
                    ContextHelpers.openLink(ContextHelpers.findActivity(third as Context), action.value)
                } else if (action is ShowLinkMessage) {
                    val provider = MessageDialogProvider(action.value)
                    val resolved = ScreenProviderRegistry.resolve(provider)
                    if (resolved !is DialogScreen) {
                        throw IllegalArgumentException("Current provider=[$provider] does not support dialogs")
                    }
                    val host = second as DialogHost
                    val linkDialogModel = fourth as LinkDialogModel
                    // The confirm callback carries the captured LinkDialogModel; other dialog
                    // results get no handler here.
                    host.show(resolved, onConfirm = LinkDialogCallback(linkDialogModel, 7))
                }
                return Unit
            }
            9 -> {
                // The navigator is read from the observable state when each tab effect arrives,
                // not at construction, so a navigator set later is used.
                val navigatorState: ObservableValue<*> = third as MutableObservableValue<*>
                when (effect as TabEffect) {
                    SelectFirstTab -> {
                        // Because of the constructor's rotation, the first tab pushes the screen
                        // passed as firstScreen, now held in fourth; a null navigator pushes
                        // nothing.
                        val navigator = navigatorState.value as ScreenNavigator?
                        navigator?.push(fourth as NavScreen)
                    }
                    SelectSecondTab -> {
                        // The second tab pushes the screen held in first, which was passed as
                        // secondScreen.
                        val navigator = navigatorState.value as ScreenNavigator?
                        navigator?.push(first as NavScreen)
                    }
                    SelectThirdTab -> {
                        // The third tab pushes the screen held in second, which was passed as
                        // thirdScreen.
                        val navigator = navigatorState.value as ScreenNavigator?
                        navigator?.push(second as NavScreen)
                    }
                }
                return Unit
            }
            else -> {
                when (effect as DetailsEffect) {
                    // Pushes the captured details screen onto this navigator.
                    OpenDetails -> (first as ScreenNavigator).push(fourth as NavScreen)
                    DismissDetailsInput -> {
                        // Same steps as DismissBackStackInput in kind 6: hide the optional
                        // keyboard, then clear focus.
                        val keyboard = second as KeyboardController?
                        keyboard?.hide()
                        (third as FocusController).clearFocus()
                    }
                }
                return Unit
            }
        }
    }
}
