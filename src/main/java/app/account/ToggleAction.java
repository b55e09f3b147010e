/*
 * Keeps the arguments for either a profile card or the profile loading content and draws the
 * chosen one when invoked with a Composer. The two constructors differ by parameter types and each
 * fixes variant; invoke reads variant to pick the call and cast subject back.
 */
package app.account;

import app.dispatch4.AppHelpers;
import app.runtime.ComposeUpdater;
import app.runtime.Composer;
import app.text2.AvatarBase;
import app.ui4.UiHelpersKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ToggleAction implements Function2 {
    public final int variant;
    public final Object subject;
    /**
     * firstFlag and secondFlag keep the order of each constructor's two booleans, and both calls
     * receive them in that same order.
     */
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final Function1 callback;
    public final int changed;

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (variant) {
            case 0:
                // changed gets bit 0 set before updateChangedFlags, so 0 becomes 1 and 2 becomes
                // 3.
                ProfileComponents.ProfileCard(
                        (AvatarBase) subject,
                        firstFlag,
                        secondFlag,
                        callback,
                        (Composer) p1,
                        ComposeUpdater.updateChangedFlags(changed | 1)
                );

                break;
            default:
                // Any variant other than 0 lands here; only the constructor taking AppHelpers sets
                // one, namely 1.
                UiHelpersKt.ProfileLoadingContent(
                        firstFlag,
                        secondFlag,
                        (AppHelpers) subject,
                        callback,
                        (Composer) p1, ComposeUpdater.updateChangedFlags(changed | 1)
                );
        }
        return Unit.INSTANCE;
    }

    public ToggleAction(final boolean loadingStyle, final boolean error, final AppHelpers strings, final Function1 onPullToRefresh, int changed) {
        this.variant = 1;
        this.firstFlag = loadingStyle;
        this.secondFlag = error;
        this.subject = strings;
        this.callback = onPullToRefresh;
        this.changed = changed;
    }

    public ToggleAction(final AvatarBase profileViewDataUi, boolean statsNavigationAvailable, boolean canEditUsernameLabel, Function1 onEditUsernameClicked, int changed) {
        this.variant = 0;
        this.subject = profileViewDataUi;
        this.firstFlag = statsNavigationAvailable;
        this.secondFlag = canEditUsernameLabel;
        this.callback = onEditUsernameClicked;
        this.changed = changed;
    }
}
