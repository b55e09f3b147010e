/*
 * Stores the arguments of one of two composable calls, TabRow or ReviewListItem, and makes that
 * call when invoked with a composer and an integer. Each constructor fixes kind and fills the
 * shared fields, and the runtime types of those fields depend on kind.
 */
package app.ui.animation;

import kotlinx.collections.immutable.ImmutableList;
import app.bridge.UiComponent;
import app.data.sources.DataSource;
import app.screens.ScreenComponentsKt;
import androidx.compose.ui.graphics.Shape;
import app.tasks.AppUtils;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import x1.o_2;
import x1.p_2;

public final class ScreenContent implements Function2 {

    // Selects the composable rendered by invoke: 0 = tab row, 1 = review list item.
    public final int kind;
    /**
     * Holds an ImmutableList when kind is 0 and a UiComponent when kind is 1, and invoke casts it
     * to match.
     */
    public final Object component;
    public final Function1 onAction;
    /**
     * Holds a DataSource for the tab row and a Function1 for the review item.
     */
    public final Object viewModel;
    /**
     * Holds a Shape for the tab row and a Function1 for the review item.
     */
    public final Object navigation;
    public final boolean enabled;
    public final Modifier state;
    /**
     * Not a size: invoke passes width | 1 through p_2.k and uses the result as the argument right
     * after the composer.
     */
    public final int width;
    /**
     * Passed unchanged as the last argument of either composable call.
     */
    public final int height;

    public ScreenContent(UiComponent component, Function1 onAction, Function1 viewModel,
            Function1 navigation, boolean enabled, Modifier state, int width, int height) {
        this.kind = 1;
        this.component = component;
        this.onAction = onAction;
        this.viewModel = viewModel;
        this.navigation = navigation;
        this.enabled = enabled;
        this.state = state;
        this.width = width;
        this.height = height;
    }

    public ScreenContent(Modifier state, ImmutableList component, DataSource viewModel,
            boolean enabled, Shape navigation, Function1 onAction, int width, int height) {
        this.kind = 0;
        this.state = state;
        this.component = component;
        this.viewModel = viewModel;
        this.enabled = enabled;
        this.navigation = navigation;
        this.onAction = onAction;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object invoke(Object param1, Object param2) {
        switch (this.kind) {
            case 0: {
                o_2 composer = (o_2) param1;
                ((Integer) param2).getClass();
                // Setting the lowest bit turns, for example, a width of 6 into 7 before p_2.k.
                // param2 is only cast-checked and is never used.
                int changedParam = p_2.k(this.width | 1);
                ScreenComponentsKt.TabRow(this.state, (ImmutableList) this.component,
                        (DataSource) this.viewModel, this.enabled, (Shape) this.navigation,
                        this.onAction, composer, changedParam, this.height);
                return Unit.INSTANCE;
            }
            // Handles every kind other than 0, though the constructors only ever set kind to 1.
            default: {
                o_2 composer = (o_2) param1;
                ((Integer) param2).getClass();
                int changedParam = p_2.k(this.width | 1);
                AppUtils.ReviewListItem((UiComponent) this.component, this.onAction,
                        (Function1) this.viewModel, (Function1) this.navigation,
                        this.enabled, this.state, composer, changedParam, this.height);
                return Unit.INSTANCE;
            }
        }
    }
}
