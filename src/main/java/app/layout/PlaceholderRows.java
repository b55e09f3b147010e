/*
 * Holds a list of 21 NoopTag placeholders built when the class loads, and a composable that
 * renders one filling placeholder row. PlaceholderRow opens a restart group and skips its body
 * when allowed. Otherwise it renders a fill-element node chain with a remembered callback. On exit
 * it registers a RouteLambda so the row can recompose later with the same modifier and flags.
 */
package app.layout;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.f_2;

import app.bridge.NoopTag;
import app.bridge.RouteLambda;
import app.fold.ModifierCompanion;
import androidx.compose.ui.Modifier;
import app.screen4.ScreenLambda;

import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.RecomposeScope;

import nodes.NodeChainKt;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

public abstract class PlaceholderRows {
    public static final ArrayList placeholders;

    static {
        ArrayList list = new ArrayList(21);
        for (int i = 0; i < 21; i++) {
            list.add(new NoopTag());
        }
        placeholders = list;
    }

    public static final void PlaceholderRow(int flags, Modifier modifier, Composer composer) {
        Object obj;
        composer.startRestartGroup(1858046773);
        // The OR with 6 forces bit 1 on, so the mask equals 2 exactly when bit 0 of flags is
        // clear. Flags 0 give 2 and may skip; flags 1 give 3 and always compose.
        if (((flags | 6) & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            FillElement fillElement = f_2.c;
            composer.startGroup(601187177);
            obj = composer.rememberedValue();
            // ComposerEmpty marks a slot with nothing remembered yet. The ScreenLambda is then
            // created once and stored, and later recompositions reuse it.
            if (obj == ComposerEmpty.INSTANCE) {
                obj = new ScreenLambda(8);
                composer.updateRememberedValue(obj);
            }
            composer.endGroup(false);
            NodeChainKt.renderChain(fillElement, null, null, false, null, null, null, false, (Function1) obj, composer, 100663296, 254);
            // When this branch runs, the restart block below captures ModifierCompanion.INSTANCE
            // instead of the incoming modifier.
            modifier = ModifierCompanion.INSTANCE;
        }
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // A null scope means nothing has to be rerun.
            endRestartGroup.updateBlock = new RouteLambda(modifier, flags, 20);
        }
    }
}
