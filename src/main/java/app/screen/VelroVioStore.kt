/*
 * A screen model for VelroVio actions. Its only handled action, Confirm, is answered by
 * dispatching a single Done effect, which VelroVioScreen forwards to its dialog dispatcher.
 */
package app.screen

import app.screen.contract.VelroVioAction
import app.screen.contract.VelroVioEffect
import app.viewmodel.ScreenModelProvider

public class VelroVioStore(
    key: Any
) : ScreenModelProvider<Any, VelroVioAction, VelroVioEffect>(key), cafe.adriel.voyager.core.model.ScreenModel {

    override fun handle(action: VelroVioAction) {
        when (action) {
            VelroVioAction.Confirm -> {
                dispatch(VelroVioEffect.Done)
            }
        }
    }
}
