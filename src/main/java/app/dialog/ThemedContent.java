/*
 * Composable body that draws an optional bottom sheet and then the wrapped body. When state is
 * true it renders the host's current screen to get DialogOptions, copies touchOutsideIsEnable into
 * actions, and passes the options' modifier, shape, colors, elevation, drag handle and insets to
 * BottomSheetHost.show along with this style. The body Indication is invoked afterwards on every
 * call that is not skipped, whether or not the sheet is shown.
 */
package app.dialog;

import app.actions.HostCallback;

import app.dispatch4.BottomSheetHost;
import app.dispatch4.SheetStyle;

import androidx.compose.ui.Modifier;

import app.functions.BooleanTransform;

import app.graphics.ShapeSpec;

import app.render.ComposableLambdaFactory;
import app.render.Indication;

import app.runtime.BooleanState;
import app.runtime.Composer;
import app.runtime.ComposerEmpty;
import app.runtime.CompositionLocalKey;

import app.ui.ScreenLambda2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ThemedContent implements Function2 {
    public final Indication body;
    public final BooleanTransform onDismiss;
    public final BooleanState state;
    public final SheetStyle style;
    public final BooleanState actions;
    public final DialogHost host;

    public ThemedContent(DialogHost dialogHost, SheetStyle style, Indication body, BooleanState state, BooleanState actions, BooleanTransform onDismiss) {
        this.host = dialogHost;
        this.style = style;
        this.body = body;
        this.state = state;
        this.actions = actions;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        // Skipped only when the low two bits of the flags equal 2 and the composer is skipping;
        // otherwise both the sheet check and the body run.
        if ((((Number) object2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(-544624861);
            if ((Boolean) this.state.getValue()) {
                DialogHost dialogHost = this.host;
                ContentSpec currentScreen = dialogHost.currentScreen;
                // A true state with no current screen throws, so state must only be true while the
                // host's currentScreen is non-null.
                if (currentScreen == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                DialogOptions options = currentScreen.render(composer);
                boolean bl = options.touchOutsideIsEnable;
                CompositionLocalKey dialogLocal = DialogHostKt.dialogLocal;
                Boolean bl2 = bl;
                // Publishes whether touching outside is enabled into actions each time the sheet
                // is rendered.
                this.actions.setValue(bl2);
                Modifier modifier = options.modifier;
                ShapeSpec windowShape = options.shape;
                long l = options.containerColor;
                float f = options.tonalElevation;
                long l2 = options.scrimColor;
                Function2 function2 = options.dragHandler;
                Function2 function22 = options.contentWindowInsets;
                composer.startReplaceGroup(-544616150);
                boolean bl3 = composer.changed(dialogHost);
                Object object4 = composer.rememberedValue();
                // Creates the dismiss callback only on first composition or when dialogHost
                // changes; otherwise the remembered HostCallback is reused.
                if (bl3 || object4 == ComposerEmpty.EMPTY) {
                    object4 = new HostCallback(dialogHost, 5);
                    composer.updateRememberedValue(object4);
                }
                Function0 onDismissRequest = (Function0) object4;
                composer.endGroup(false);
                Indication object3 = ComposableLambdaFactory.rememberLambda(1357076720, new ScreenLambda2(options, this.onDismiss, dialogHost, 5), composer);
                BottomSheetHost.show(onDismissRequest, modifier, this.style, 0.0f, windowShape, l, 0L, f, l2, function2, function22, null, object3, composer, 0);
            }
            // Closes the outer replace group on both paths, so groups stay balanced before the
            // body draws.
            composer.endGroup(false);
            this.body.invoke(composer, 0);
        }
        return Unit.INSTANCE;
    }
}
