/*
 * Function that copies a state object, taking the premium flag from the PremiumStatus it holds.
 * Kind 0 rebuilds a MainViewState and keeps isLoggedIn and mainUi. Any other kind copies a
 * UserInformationState and keeps every other field. The input is cast to the type its kind
 * expects, so a mismatched input throws ClassCastException.
 */
package app.notification3;

import app.login.UserInformationState;
import app.main.MainViewState;
import app.premium2.PremiumStatus;

import kotlin.jvm.functions.Function1;

public final class StateTransformer implements Function1 {
    public final int kind;
    public final PremiumStatus mapper;

    public StateTransformer(PremiumStatus mapper, int kind) {
        this.kind = kind;
        this.mapper = mapper;
    }

    @Override
    public final Object invoke(Object input) {
        int kind1 = this.kind;
        switch (kind1) {
            case 0:
                MainViewState state = (MainViewState)input;
                return new MainViewState(state.isLoggedIn, state.mainUi, mapper.isPremium);
            default:
                UserInformationState info = (UserInformationState)input;
                return info.copy(info.isUserLoadingInformation(), info.getAvatar(), mapper.isPremium, info.getName(), info.isUserNameCharacterLimitPassedOver(), info.isNameFieldFocused());
        }
    }
}
