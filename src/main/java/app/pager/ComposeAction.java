/*
 * Stores the arguments for one of five composable calls and makes the chosen call when invoked
 * with a Composer. Five Object fields are reused with different meanings per variant, so each
 * constructor puts its values in fixed slots and invoke casts them back by the same layout. The
 * shared constructor takes the variant from its caller, while the other three fix it at 1, 3 or 4.
 */
package app.pager;

import kotlinx.collections.immutable.ImmutableList;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import app.callbacks.ActionCallback;
import app.camera3.CameraScreenState;
import app.components.AppComponent;
import app.components.BooleanTransform;
import app.coroutines.FlowCollector;
import app.dialogs.StateDialogs;
import app.dispatch4.UiHelpers;
import app.executor.AppUtilsKt;
import androidx.compose.ui.Modifier;
import app.lifecycle.ArgumentValidator;
import app.runtime.ComposeUpdater;
import app.runtime.Composer;
import androidx.compose.ui.graphics.Shape;
import app.text2.TextSource;
import app.ui.layout.ProductTab;
import app.widgets.CommonWidgets;
import auth.AuthorizationState;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeAction implements Function2 {

    /**
     * 0 runs RecommendationsSection, 1 showStateDialog, 2 AuthorizationContent, 3
     * collectWithLifecycle; every other value runs productTabs.
     */
    public final int variant;
    public final Object content;
    public final Object callback;
    public final Object extra;
    public final Object action;
    public final Object modifier;

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (variant) {
            case 0:
                // The class keeps no flags field, so each branch passes a constant to
                // updateChangedFlags; this branch uses 24577 and the others use 1.
                AppUtilsKt.RecommendationsSection((ImmutableList) content, (Function1) callback, (Function0) action, (Function1) extra, (Modifier) modifier, (Composer) p1, ComposeUpdater.updateChangedFlags(24577));
                return Unit.INSTANCE;
            case 1:
                // The dialog takes two Function0 values, action before modifier, and the Function1
                // callback last.
                StateDialogs.showStateDialog((CameraScreenState) content, (AppComponent) extra, (Function0) action, (Function0) modifier, (Function1) callback, (Composer) p1, ComposeUpdater.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 2:
                CommonWidgets.AuthorizationContent((AuthorizationState) content, (Function1) callback, (Function0) action, (Function0) extra, (Function0) modifier, (Composer) p1, ComposeUpdater.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 3:
                ArgumentValidator.collectWithLifecycle((FlowCollector) content, (LifecycleOwner) callback, (Lifecycle.State) extra, (CoroutineContext) action, (BooleanTransform) modifier, (Composer) p1, ComposeUpdater.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                UiHelpers.productTabs((Modifier) modifier, (TextSource) content, (ProductTab) extra, (Shape) action, (Function1) callback, (Composer) p1, ComposeUpdater.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }

    // shared constructor; the variant selects the composable that is called
    public ComposeAction(final Object content, final Function1 callback, final Function0 action, final ActionCallback extra, final Object modifier, int flags, int variant) {
        // Variants 0 and 2 have no dedicated constructor and come only through here; invoke casts
        // extra to Function1 for 0 and to Function0 for 2, so the ActionCallback passed must also
        // be of that type or the cast throws.
        this.variant = variant;
        this.content = content;
        this.callback = callback;
        this.action = action;
        this.extra = extra;
        this.modifier = modifier;
    }

    // constructor for showStateDialog
    public ComposeAction(final CameraScreenState content, final AppComponent extra, final Function0 action, final Function0 modifier, final Function1 callback, int flags) {
        this.variant = 1;
        this.content = content;
        this.extra = extra;
        this.action = action;
        this.modifier = modifier;
        this.callback = callback;
    }

    /**
     * This constructor serves collectWithLifecycle (variant 3): callback holds the LifecycleOwner, extra
     * holds the Lifecycle.State and action holds the CoroutineContext.
     */
    public ComposeAction(final FlowCollector content, final LifecycleOwner callback, final Lifecycle.State extra, final CoroutineContext action, final BooleanTransform modifier, int flags) {
        this.variant = 3;
        this.content = content;
        this.callback = callback;
        this.extra = extra;
        this.action = action;
        this.modifier = modifier;
    }

    // constructor for productTabs
    public ComposeAction(final Modifier modifier, final TextSource content, final ProductTab extra, final Shape action, final Function1 callback, int flags) {
        // Here the modifier slot holds a real Modifier, passed first to productTabs, while content
        // holds a TextSource.
        this.variant = 4;
        this.modifier = modifier;
        this.content = content;
        this.extra = extra;
        this.action = action;
        this.callback = callback;
    }
}
