/*
 * One Function2 that serves two composables. The ImageBitmap constructor sets variant 0, and
 * invoke then calls ScreenComponentsKt.ShowBitmapImage. The two-Shape constructor sets variant 1,
 * and invoke then calls ProductUtils.IngredientBars. Both constructors store their first long in
 * left and their second in second.
 */
package app.ui3;

import app.productui2.ProductUtils;

import app.screens.ScreenComponentsKt;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.graphics.Shape;

import x1.Composer;
import x1.p_2;

public final class PairedLayoutLambda implements Function2 {
    public final int variant;
    /**
     * first and right hold values of different types per variant, so they are typed Object and
     * cast back in invoke.
     */
    public final Object first;
    public final long left;
    public final Object right;
    public final long second;

    public PairedLayoutLambda(androidx.compose.ui.graphics.ImageBitmap image, long j, long j2, Modifier modifier, int i) {
        this.variant = 0;
        this.first = image;
        this.left = j;
        this.second = j2;
        this.right = modifier;
    }

    public PairedLayoutLambda(Shape shapeSpec, Shape shapeSpec2, long j, long j2, int i) {
        this.variant = 1;
        this.first = shapeSpec;
        this.right = shapeSpec2;
        this.left = j;
        this.second = j2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        // The casts below depend on variant matching the constructor that was used; any variant
        // other than 0 takes the Shape path.
        switch (this.variant) {
            case 0:
                androidx.compose.ui.graphics.ImageBitmap croppedImage = (androidx.compose.ui.graphics.ImageBitmap) this.first;
                Modifier modifier2 = (Modifier) this.right;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = p_2.k(1);
                long j = this.left;
                ScreenComponentsKt.ShowBitmapImage(croppedImage, j, this.second, modifier2, composer, updateChangedFlags);
                return unit;
            default:
                Shape shapeSpec = (Shape) this.first;
                Shape shapeSpec2 = (Shape) this.right;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Each branch computes its flags from p_2.k(1), whatever int value is passed in.
                int updateChangedFlags2 = p_2.k(1);
                long j2 = this.left;
                ProductUtils.IngredientBars(shapeSpec, shapeSpec2, j2, this.second, composer2, updateChangedFlags2);
                return unit;
        }
    }
}
