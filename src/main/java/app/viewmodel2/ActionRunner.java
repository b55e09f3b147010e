/*
 * A zero-argument callback bound to a ProfileViewModel. The index chosen at construction selects
 * the action, and every call returns Unit. Indices 0 to 6 send a profile event to onEvent, while
 * 7, 8 and any other value call navigate instead.
 */
package app.viewmodel2;

import auth.DeleteAccountClicked;
import auth.EditProfileClicked;
import auth.GoBack;
import auth.OpenScreen;
import auth.SignInClicked;
import auth.SignOutClicked;
import auth.SignUpClicked;

import product2.ScreenModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionRunner implements Function0 {
    public final int index;

    public final ProfileViewModel listener;

    public ActionRunner(ProfileViewModel profileViewModel, int index) {
        this.index = index;
        this.listener = profileViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The index is final, so an instance performs the same action on every call.
        switch (this.index) {
            case 0:
                final SignInClicked event = SignInClicked.INSTANCE;
                ProfileViewModel profileViewModel = this.listener;
                profileViewModel.onEvent(event);
                break;
            case 1:
                final SignUpClicked event2 = SignUpClicked.INSTANCE;
                ProfileViewModel profileViewModel2 = this.listener;
                profileViewModel2.onEvent(event2);
                break;
            case 2:
                final SignOutClicked event3 = SignOutClicked.INSTANCE;
                ProfileViewModel profileViewModel3 = this.listener;
                profileViewModel3.onEvent(event3);
                break;
            case 3:
                final DeleteAccountClicked event4 = DeleteAccountClicked.INSTANCE;
                ProfileViewModel profileViewModel4 = this.listener;
                profileViewModel4.onEvent(event4);
                break;
            case 4:
                final EditProfileClicked event5 = EditProfileClicked.INSTANCE;
                ProfileViewModel profileViewModel5 = this.listener;
                profileViewModel5.onEvent(event5);
                break;
            // Index 5 repeats index 2 and sends SignOutClicked again.
            case 5:
                final SignOutClicked event6 = SignOutClicked.INSTANCE;
                ProfileViewModel profileViewModel6 = this.listener;
                profileViewModel6.onEvent(event6);
                break;
            // Index 6 repeats index 4 with EditProfileClicked.
            case 6:
                final EditProfileClicked event7 = EditProfileClicked.INSTANCE;
                ProfileViewModel profileViewModel7 = this.listener;
                profileViewModel7.onEvent(event7);
                break;
            // Indices 7 and 8 behave alike: each builds a new OpenScreen wrapping
            // ScreenModel.INSTANCE on every call.
            case 7:
                OpenScreen screen = new OpenScreen(ScreenModel.INSTANCE);
                ProfileViewModel profileViewModel8 = this.listener;
                profileViewModel8.navigate(screen);
                break;
            case 8:
                OpenScreen screen2 = new OpenScreen(ScreenModel.INSTANCE);
                ProfileViewModel profileViewModel9 = this.listener;
                profileViewModel9.navigate(screen2);
                break;
            // Every index outside 0 to 8, negative ones included, falls here and navigates with
            // GoBack.
            default:
                final GoBack value = GoBack.INSTANCE;
                ProfileViewModel profileViewModel10 = this.listener;
                profileViewModel10.navigate(value);
                break;
        }
        return Unit.INSTANCE;
    }
}
