/*
 * Deferred call to one of two composables with the same parameter list. Variant 0 runs
 * StatusBannerKt.StatusBanner and any other variant runs UiUtils.CropImageEditor. Both receive the
 * captured Modifier, ImageBitmap, boolean, CropEndType, ScrollPaddingState and Function1 together
 * with the Composer.
 */
package app.ui3;

import app.ui.insets.CropEndType;
import app.ui.insets.ScrollPaddingState;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.banner.StatusBannerKt;

import app.community6.UiUtils;

import androidx.compose.ui.graphics.ImageBitmap;

import x1.Composer;
import x1.p_2;

public final class StatusBannerLambda implements Function2 {
    public final int variant;
    public final ScrollPaddingState action;
    public final int changed;
    public final Function1 content;
    public final CropEndType icon;
    public final ImageBitmap subtitle;
    public final Modifier title;
    public final boolean visible;

    public StatusBannerLambda(Modifier modifier, ImageBitmap image, boolean z, CropEndType cropEndType, ScrollPaddingState scrollPaddingState, Function1 function1, int i, int i2) {
        // The variant is whatever the caller passes last: 0 selects StatusBanner, and any other
        // value, such as 1 or 5, selects CropImageEditor.
        this.variant = i2;
        this.title = modifier;
        this.subtitle = image;
        this.visible = z;
        this.icon = cropEndType;
        this.action = scrollPaddingState;
        this.content = function1;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Both branches OR changed with 1 before p_2.k, so a stored 0 yields 1.
                int updateChangedFlags = p_2.k(this.changed | 1);
                boolean z = this.visible;
                StatusBannerKt.StatusBanner(this.title, this.subtitle, z, this.icon, this.action, this.content, composer, updateChangedFlags);
                return unit;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = p_2.k(this.changed | 1);
                boolean z2 = this.visible;
                // Arguments are passed in the same order as to StatusBanner, so both targets must
                // share this parameter order.
                UiUtils.CropImageEditor(this.title, this.subtitle, z2, this.icon, this.action, this.content, composer2, updateChangedFlags2);
                return unit;
        }
    }
}
