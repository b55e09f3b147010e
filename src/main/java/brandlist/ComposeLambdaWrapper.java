/*
 * A Compose function object that renders one list row, choosing the composable by variant. Variant
 * 0 casts item to PagingBrandUi and calls AnimationRunner.BrandItem. Any other variant casts it to
 * SwipeController and calls ArgumentValidator.SwipeItem. Both receive the two stored flags and the
 * change callback, and both return Unit.
 */
package brandlist;

import app.dalmezo.AnimationRunner;

import app.search.brand.PagingBrandUi;

import app.presenter.SwipeController;

import validation.ArgumentValidator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import runtime.Composer;
import runtime.ComposeUpdater;

public final class ComposeLambdaWrapper implements Function2 {
    public final int variant;
    public final boolean primaryFlag;
    public final boolean secondaryFlag;
    public final Function1 onChange;
    public final Object item;

    public ComposeLambdaWrapper(Object item, boolean primaryFlag, boolean secondaryFlag, Function1 onChange, int changed, int variant) {
        this.variant = variant;
        this.item = item;
        this.primaryFlag = primaryFlag;
        this.secondaryFlag = secondaryFlag;
        this.onChange = onChange;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        // The fields are read into locals once, so both branches use the same snapshot.
        int variant = this.variant;
        Function1 onChange = this.onChange;
        boolean secondaryFlag = this.secondaryFlag;
        boolean primaryFlag = this.primaryFlag;
        Object item = this.item;
        switch (variant) {
            case 0: {
                Composer composer = (Composer) composerObject;
                ((Integer) changed).intValue();
                // Unlike ComposeCallWrapper, no stored flags are mixed in; only the constant 1 is
                // passed through the update.
                int flags = ComposeUpdater.updateChangedFlags(1);
                // The item must match the variant's type, or the cast throws ClassCastException.
                AnimationRunner.BrandItem((PagingBrandUi) item, primaryFlag, secondaryFlag, onChange, composer, flags);
                return Unit.INSTANCE;
            }
            // Every non-zero variant takes this path and expects a SwipeController.
            default: {
                Composer composer = (Composer) composerObject;
                ((Integer) changed).intValue();
                int flags = ComposeUpdater.updateChangedFlags(1);
                ArgumentValidator.SwipeItem((SwipeController) item, primaryFlag, secondaryFlag, onChange, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
