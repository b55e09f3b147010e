/*
 * Packs one object and two ints with a kind, so a later two-argument call can render one of four
 * targets. invoke unboxes and ignores the second argument and passes the first as the Composer.
 * Which int is data and which feeds updateChangedFlags differs by kind, so first and second must
 * be read per branch.
 */
package app.bridge;

import androidx.compose.ui.Modifier;
import app.util4.SkinCareUtils;

import app.functions.ClassRegistry;


import app.ui.components2.UiComponents;

import app.ui.compose3.UiHelpers;

import androidx.compose.ui.graphics.Shape;

import androidx.compose.ui.text.AnnotatedString;

import androidx.compose.ui.text.AnnotatedString;

import compose.Composer;

import compose.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MultiLambda implements Function2 {

    // Selects which composable this lambda calls
    public final int kind;

    public final int first;

    public final Object arg;

    public final int second;

    /**
     * Sets kind 1; case 1 passes both ints as data and uses a fixed changed value,
     * updateChangedFlags(49), whatever the fields hold.
     */
    public MultiLambda(final int first, final int second, final AnnotatedString arg, final int n) {
        this.kind = 1;
        this.first = first;
        this.second = second;
        this.arg = arg;
    }

    /**
     * Sets kind 3, which has no branch of its own and so takes the final ProductImageFromResource
     * call.
     */
    public MultiLambda(final int first, final int second, final Shape arg) {
        this.kind = 3;
        this.first = first;
        this.arg = arg;
        this.second = second;
    }

    public MultiLambda(final Object arg, final int first, final int second, final int kind) {
        this.kind = kind;
        this.arg = arg;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int kind = this.kind;
        if (kind == 0) {
            ((Integer)o2).intValue();
            ClassRegistry.renderSpan((AnnotatedString.Builder)this.arg, this.first, (Composer)o, RecomposeScopeImplKt.updateChangedFlags(this.second | 0x1));
            return (Object)Unit.INSTANCE;
        }
        if (kind == 1) {
            ((Integer)o2).intValue();
            SkinCareUtils.NumberedItem(this.first, this.second, (AnnotatedString)this.arg, (Composer)o, RecomposeScopeImplKt.updateChangedFlags(49));
            return (Object)Unit.INSTANCE;
        }
        if (kind == 2) {
            ((Integer)o2).intValue();
            // Here first is the changed-flags input (first | 1) and second is passed raw, the
            // reverse of cases 0 and 3.
            UiComponents.EmptyStateIcon((Modifier)this.arg, (Composer)o, RecomposeScopeImplKt.updateChangedFlags(this.first | 0x1), this.second);
            return (Object)Unit.INSTANCE;
        }
        ((Integer)o2).intValue();
        UiHelpers.ProductImageFromResource(this.first, (Shape)this.arg, (Composer)o, RecomposeScopeImplKt.updateChangedFlags(this.second | 0x1));
        return (Object)Unit.INSTANCE;
    }
}
