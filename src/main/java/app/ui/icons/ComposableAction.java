/*
 * Adapts a stored content function to one of five composables, chosen by kind, through the
 * two-argument composer callback. The stored flags reach the target either as a separate argument
 * or merged into the changed bits.
 */
package app.ui.icons;

import app.executor.AppUtilsKt;
import app.runtime.ComposeUpdater;
import app.runtime.Composer;
import app.ui.compose.UiHelpers;
import app.ui.compose6.UiComponents;
import app.util.AppHelpers;
import database.DbUtil;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableAction implements Function2 {

    /**
     * 0, 1, 2 and 3 pick ContentSection, ActionBar, ScreenContainer and CloseButton; any other
     * value picks ActionSection.
     */
    public final int kind;
    public final Function1 content;
    public final int flags;

    public ComposableAction(Function1 content, int flags, int kind) {
        this.kind = kind;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerValue, Object changed) {
        int kind = this.kind;
        Object content = this.content;
        Composer composer = (Composer) composerValue;
        Integer changedValue = (Integer) changed;
        // The incoming changed value is only checked for null and never read; each case builds its
        // own value, starting from a constant 1.
        switch (kind) {
            case 0: {
                changedValue.getClass();
                // Kinds 0, 2 and 3 pass updateChangedFlags(1) and hand flags over as a separate
                // last argument.
                int updatedFlags = ComposeUpdater.updateChangedFlags(1);
                DbUtil.ContentSection((Function1) content, composer, updatedFlags, this.flags);
                return Unit.INSTANCE;
            }
            case 1: {
                changedValue.getClass();
                // Here flags is merged into the changed bits instead: for flags = 6,
                // updateChangedFlags receives 6 | 1 = 7.
                int updatedFlags = ComposeUpdater.updateChangedFlags(this.flags | 1);
                AppHelpers.ActionBar((Function1) content, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                changedValue.getClass();
                int updatedFlags = ComposeUpdater.updateChangedFlags(1);
                AppUtilsKt.ScreenContainer((Function1) content, composer, updatedFlags, this.flags);
                return Unit.INSTANCE;
            }
            case 3: {
                changedValue.getClass();
                int updatedFlags = ComposeUpdater.updateChangedFlags(1);
                UiHelpers.CloseButton((Function1) content, composer, updatedFlags, this.flags);
                return Unit.INSTANCE;
            }
            default: {
                changedValue.intValue();
                int updatedFlags = ComposeUpdater.updateChangedFlags(this.flags | 1);
                UiComponents.ActionSection((Function1) content, composer, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Ignores its second argument; otherwise it is identical to the three-argument constructor.
     */
    public ComposableAction(Function1 content, int unused, int flags, int kind) {
        this.kind = kind;
        this.content = content;
        this.flags = flags;
    }
}
