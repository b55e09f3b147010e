/*
 * Composable lambda with two shapes, chosen by the constructor. The four-argument form sets kind 0
 * and renders tipsList over an ImmutableList. The three-argument form sets kind 1 and renders
 * tipRow with an AnnotatedString. params holds whichever payload was given and is cast back in
 * invoke.
 */
package app.profile.ui2;

import kotlinx.collections.immutable.ImmutableList;
import app.runtime.ComposeUpdater;
import app.runtime.UiComposer;
import app.ui.components3.UiComponentsKt;

import androidx.compose.ui.text.AnnotatedString;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ThemedContentLambda implements Function2 {
    public final int kind;
    public final int changed;
    public final Object params;
    public final long key;


    public ThemedContentLambda(int changed, long key, ImmutableList params, int arity) {
        this.kind = 0;
        this.changed = changed;
        this.key = key;
        this.params = params;
    }


    public ThemedContentLambda(long key, AnnotatedString params, int changed) {
        this.kind = 1;
        this.key = key;
        this.params = params;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object flags) {
        switch (kind) {
            case 0: {
                ImmutableList content = (ImmutableList)params;
                UiComposer it = (UiComposer)obj;
                // Here changed is passed on as it is, as the first argument, and the flags are
                // fixed at updateChangedFlags(1).
                UiComponentsKt.tipsList(changed, key, content, it, ComposeUpdater.updateChangedFlags(1));
                return Unit.INSTANCE;
            }

            default: {
                UiComposer header = (UiComposer)obj;

                // changed is ORed with 1 before updateChangedFlags. For example, changed 4 becomes
                // 5, while changed 5 stays 5.
                UiComponentsKt.tipRow(key, (AnnotatedString)params, header,
                        ComposeUpdater.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
