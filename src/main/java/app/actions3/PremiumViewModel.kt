/*
 * Runs a premium offer screen. The constructor seeds PremiumState in StageInitial with empty
 * texts, all six flags false, and the theme and style picked by winPremium. BaseViewModel then
 * carries that state, the actions and the effects. Work goes to a20.a_2.I as PremiumCoroutine,
 * PremiumTaskCoroutine or ValueChangeCoroutine objects, told apart by an integer selector.
 * handleAction sends each action type down one path, and RestartClicked reuses restart.
 */
package app.actions3

import analytics.AnalyticsRepository
import androidx.lifecycle.b1_2
import mvi.BaseViewModel
import premium.CloseClicked
import premium.ContinueClicked
import premium.LoadRequested
import premium.OpenSubscription
import premium.PremiumAction
import premium.PremiumClosed
import premium.PremiumEffect
import premium.PremiumState
import premium.RestartClicked
import premium.RestartStarted
import premium.SensorsRefreshRequested
import premium.ValueChanged
import premiumdata.PremiumInteractor
import premiumui.DefaultPremiumStyle
import premiumui.DefaultPremiumTheme
import premiumui.StageInitial
import premiumui.WinPremiumStyle
import premiumui.WinPremiumTheme
import premiumvalue.ValueChangeCoroutine
import products.ProductInteractor
import results.PremiumResult
import sensors.SensorsRepository
import uitext.RawText

class PremiumViewModel(
    val winPremium: Boolean,
    val premiumInteractor: PremiumInteractor,
    val sensorsRepository: SensorsRepository,
    val analyticsRepository: AnalyticsRepository,
    val productInteractor: ProductInteractor
) : BaseViewModel<PremiumState, PremiumAction, PremiumEffect>(
    PremiumState(
        StageInitial,
        RawText(""),
        RawText(""),
        false,
        false,
        false,
        false,
        false,
        false,
        if (winPremium) WinPremiumTheme else DefaultPremiumTheme,
        if (winPremium) WinPremiumStyle else DefaultPremiumStyle
    )
) {

    /**
     * Three objects go to a20.a_2.I at construction, in this order: PremiumCoroutine selector 3,
     * PremiumTaskCoroutine selector 0, then PremiumCoroutine selector 1.
     */
    init {
        a20.a_2.I(b1_2.b(this), null, null, PremiumCoroutine(this, null, 3), 3)
        a20.a_2.I(b1_2.b(this), null, null, PremiumTaskCoroutine(this, null, 0), 3)
        a20.a_2.I(b1_2.b(this), null, null, PremiumCoroutine(this, null, 1), 3)
    }

    /**
     * RestartStarted is sent before the state is reduced with PremiumReducer selector 2.
     * PremiumCoroutine selector 2 is handed off next, and sensors are refreshed only after that.
     */
    fun restart() {
        sendEffect(RestartStarted)
        updateState(PremiumReducer(this, 2))
        a20.a_2.I(b1_2.b(this), null, null, PremiumCoroutine(this, null, 2), 3)
        sensorsRepository.refresh()
    }

    override fun handleAction(action: PremiumAction) {
        // Closing always reports NO_WIN_PREMIUM, even when winPremium is true.
        if (action == CloseClicked) {
            sendEffect(PremiumClosed(PremiumResult.NO_WIN_PREMIUM))
            return
        }
        if (action == ContinueClicked) {
            // In subscribe mode the screen stays open and only OpenSubscription is sent. Otherwise
            // win premium is activated first, and only when winPremium is true. Then
            // PremiumCoroutine selector 0 is handed off, and the close effect carries a result
            // that matches winPremium.
            if (currentState.isSubscribeMode) {
                sendEffect(OpenSubscription(winPremium))
            } else {
                val result = if (winPremium) PremiumResult.WIN_PREMIUM else PremiumResult.NO_WIN_PREMIUM
                if (winPremium) {
                    premiumInteractor.activateWinPremium()
                }
                a20.a_2.I(b1_2.b(this), null, null, PremiumCoroutine(this, null, 0), 3)
                sendEffect(PremiumClosed(result))
            }
            return
        }
        if (action == LoadRequested) {
            a20.a_2.I(b1_2.b(this), null, null, PremiumTaskCoroutine(this, null, 1), 3)
            return
        }
        if (action == SensorsRefreshRequested) {
            sensorsRepository.refresh()
            return
        }
        if (action == RestartClicked) {
            restart()
        } else {
            // An action of any type not matched above that is not ValueChanged throws
            // NoWhenBranchMatchedException instead of being ignored.
            if (action !is ValueChanged) {
                throw NoWhenBranchMatchedException()
            }
            a20.a_2.I(b1_2.b(this), null, null, ValueChangeCoroutine(action.value, this, null), 3)
        }
    }
}
