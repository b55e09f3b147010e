/*
 * Composable lambdas for MainActivity's main screen. Any non-zero kind hosts dialogs: it calls
 * DialogHost with a remembered block that is a kind-0 MainScreenLambda over the same activity and
 * state. Kind 0 collects the view model state, provides its isPremium flag and sourceState as
 * composition locals, and renders a ContentLambda under them. Both kinds skip their work when the
 * composer says nothing changed.
 */
package app.notification3;

import com.cyridex.cosmetics.presentation.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import avatar.AvatarSize;

import specs.LazyFactoryHolder;
import specs.LazyValueHolder;

import app.animation2.ContentLambda;
import app.dialog.DialogHostKt;
import app.main.MainViewState;
import app.render.ComposableLambdaFactory;

import app.runtime.ObservedState;
import app.runtime.ProvidedEntry;
import app.runtime.UiComposer;

import app.widgets.CommonComposables;
import app.ui.compose3.UiHelpers;

public final class MainScreenLambda implements Function2 {
    public final AvatarSize sourceState;
    public final int kind;
    public final MainActivity activity;

    public MainScreenLambda(MainActivity activity, AvatarSize sourceState, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.sourceState = sourceState;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        int kind = this.kind;
        AvatarSize sourceState = this.sourceState;
        MainActivity activity = this.activity;
        switch (kind) {
            case 0: {
                UiComposer it = (UiComposer)obj;
                // When the low two bits of changed are 2 and the composer is skipping, the whole
                // group is skipped. For example, changed 6 gives 6 & 3 = 2. Any other value
                // renders again.
                if ((((Number)changed).intValue() & 3) == 2 && it.isSkipping()) {
                    it.skipToGroupEnd();
                } else {
                    int stableFlags = MainActivity.stableFlags;
                    ProvidedEntry[] providedValues = new ProvidedEntry[2];
                    // The observed state's getValue gives the current MainViewState. The same
                    // observed state is handed to ContentLambda, so the content and the premium
                    // local read the same source.
                    ObservedState mainActivityViewState = UiHelpers.collectState(activity.viewModel().stateFlow(), it);
                    // The first entry carries the premium flag of the current state, and the
                    // second carries sourceState.
                    providedValues[0] = LazyValueHolder.LOCAL.provideValue(((MainViewState)mainActivityViewState.getValue()).isPremium);
                    providedValues[1] = LazyFactoryHolder.LOCAL.provideValue(sourceState);
                    // The content block is remembered under the fixed key 561933309, and
                    // ContentLambda is built with kind 23. The trailing 56 is the flags argument.
                    CommonComposables.ProvideLocals(providedValues,
                            ComposableLambdaFactory.rememberBlock(561933309, new ContentLambda(23, activity, mainActivityViewState), it),
                            it, 56);
                }

                return Unit.INSTANCE;
            }

            default: {
                UiComposer dialogsHost = (UiComposer)obj;
                // This uses the same skip test as kind 0, applied to the dialog host's composer.
                if ((((Number)changed).intValue() & 3) == 2 && dialogsHost.isSkipping()) {
                    dialogsHost.skipToGroupEnd();
                } else {
                    // The two nulls fill DialogHost's first two parameters. The third parameter is
                    // a kind-0 MainScreenLambda, so the main screen content renders inside the
                    // dialog host.
                    DialogHostKt.DialogHost(
                            null,
                            null,
                            ComposableLambdaFactory.rememberBlock(-305944771,
                                    new MainScreenLambda(activity, sourceState, 0),
                                    dialogsHost),
                            dialogsHost, 384);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
