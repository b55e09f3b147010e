/*
 * State transformer that puts authorizationUi into an AuthorizationDialogState when variant is 0,
 * or into an AuthorizationState for any other variant, through the copy$default helper.
 */
package app.network;

import kotlin.jvm.functions.Function1;

import app.auth.AuthorizationUi;
import auth.AuthorizationState;
import login.dialog.AuthorizationDialogState;

public final class ResultMapper implements Function1 {
    public final int variant;
    public final AuthorizationUi authorizationUi;

    public ResultMapper(AuthorizationUi authorizationUi, int variant) {
        this.variant = variant;
        this.authorizationUi = authorizationUi;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                return AuthorizationDialogState.copy$default((AuthorizationDialogState) obj, this.authorizationUi, null, 2);
            // Any non-zero variant takes this branch; an input of the wrong type throws
            // ClassCastException.
            default:
                return AuthorizationState.copy$default((AuthorizationState) obj, this.authorizationUi, null, 2);
        }
    }
}
