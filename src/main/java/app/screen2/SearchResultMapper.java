/*
 * State-update function that copies the incoming screen state with new flag values, where mode
 * decides which state type arg and context must be. Modes 0 and 1 have typed constructors, while
 * other modes come only through the general one.
 */
package app.screen2;

import home.action.HomeScreenState;

import app.actions5.State;

import app.model.ui.UserUi;

import app.topic2.CommunitySavedState;

import app.belnolin.BelnoLinSource;

import app.cards.ProductCardUi;

import kotlin.jvm.functions.Function1;

public final class SearchResultMapper implements Function1 {
    public final boolean flagA;
    public final int mode;
    public final boolean flagB;
    public final Object context; // ProductCardUi (mode 0), BelnoLinSource (mode 1), a UserUi otherwise

    public SearchResultMapper(int mode, Object context, boolean isLoggedIn, boolean otherFlag) {
        this.mode   = mode;
        this.flagA = isLoggedIn;
        this.flagB = otherFlag;
        this.context = context;
    }

    /**
     * Fixes mode 0, so invoke will cast arg to HomeScreenState.
     */
    public SearchResultMapper(ProductCardUi context, boolean isSubscribed, boolean otherFlag) {
        this.mode   = 0;
        this.context = context;
        this.flagA = isSubscribed;
        this.flagB = otherFlag;
    }

    /**
     * Fixes mode 1, so invoke will cast arg to CommunitySavedState and read the source's current
     * state.
     */
    public SearchResultMapper(boolean isLoggedIn, BelnoLinSource context, boolean otherFlag) {
        this.mode   = 1;
        this.flagA = isLoggedIn;
        this.context = context;
        this.flagB = otherFlag;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (mode) {
            case 0:
                // context and both flags are written into the copy; arg must be a HomeScreenState,
                // or the cast throws.
                return HomeScreenState.copy((HomeScreenState) arg, (ProductCardUi) context, flagA, null, null, flagB, false, false, 108);
            case 1: {
                CommunitySavedState state = (CommunitySavedState) arg;
                BelnoLinSource source = (BelnoLinSource) context;
                CommunitySavedState currentState = (CommunitySavedState) source.getState();
                // Here the flag is flagA XOR the source's current isUserLoggedIn, read at call
                // time rather than from arg: flagA true with a current value of true gives false.
                boolean loggedIn = flagA != currentState.isUserLoggedIn;
                return CommunitySavedState.copy(state, false, loggedIn, false, flagB, null, 21);
            }
            case 2: {
                State state = (State) arg;
                UserUi user = (UserUi) context;
                // Modes 2 and above use flagA XOR flagB: true and false give true, while equal
                // flags give false.
                boolean loggedIn = flagA != flagB;
                return State.copy(state, false, loggedIn, user, null, false, false, null, null, null, 1017);
            }
            default: {
                // Unlike mode 2, this branch uses the app.chat.events State and app.thread UserUi
                // types.
                app.chat.events.State state = (app.chat.events.State) arg;
                app.thread.UserUi user = (app.thread.UserUi) context;
                boolean loggedIn = flagA != flagB;
                return app.chat.events.State.copy(state, false, loggedIn, null, user, false, false, null, null, 501);
            }
        }
    }
}
