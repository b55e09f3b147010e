/*
 * Builds a new CropScreenState from the one passed in, using a bitmap captured at construction;
 * switching_field picks which of two CropScreenState.copy calls runs.
 */
package app.actions4;

import android.graphics.Bitmap;

import app.crop.CropScreenState;
import graphics.CroppedImage;
import app.text2.TextResourceSource;

import kotlin.jvm.functions.Function1;

public final class BitmapCropUpdater implements Function1 {
    public final Bitmap bitmap;
    public final int switching_field;

    public BitmapCropUpdater(Bitmap bitmap, int i) {
        this.switching_field = i;
        this.bitmap = bitmap;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.switching_field) {
            case 0:
                CropScreenState newState = (CropScreenState) obj;
                Bitmap bitmap = this.bitmap;
                // Variant 0 accepts a null bitmap and passes null in place of a CroppedImage. It
                // also supplies the crop-confirmation text resource, and its trailing integer
                // differs from the other branch.
                return CropScreenState.copy(newState, null, null, null, null, bitmap != null ? new CroppedImage(bitmap) : null, false, false, new TextResourceSource(skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R.string.submit_product_ingredients_crop_confirmation_information), false, 1199);
            default:
                CropScreenState newState2 = (CropScreenState) obj;
                // Any variant other than 0 wraps the bitmap in a CroppedImage with no null check
                // and passes no text source.
                return CropScreenState.copy(newState2, null, null, null, null, new CroppedImage(this.bitmap), false, false, null, false, 2031);
        }
    }
}
