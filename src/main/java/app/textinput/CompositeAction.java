/*
 * HitResult that applies each wrapped HitResult to the same context in array order. An empty array
 * does nothing.
 */
package app.textinput;

import productui.HitContext;
import productui.HitResult;

public final class CompositeAction implements HitResult {

    public final HitResult[] actions;

    public CompositeAction(HitResult[] hitResultArr) {
        // The array is kept as passed, so later changes to it change what apply runs.
        this.actions = hitResultArr;
    }

    @Override // productui.HitResult
    public final void apply(HitContext hitContext) {
        for (HitResult hitResult : this.actions) {
            hitResult.apply(hitContext);
        }
    }
}
