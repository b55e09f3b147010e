package shared

import profilecontract.SkinAndHairProfileAction
import skinprofile.PeltaViaProfileViewModel

/** The screens' back-press callbacks (told apart by [kind]); kind 5 hands Back to the skin & hair questionnaire. */
class BackPressAction(private val viewModel: Any, private val kind: Int) : () -> Unit {
    override fun invoke() = when (kind) {
        5 -> (viewModel as PeltaViaProfileViewModel).pushAction(SkinAndHairProfileAction.Back)
        else -> throw AssertionError(kind)
    }
}
