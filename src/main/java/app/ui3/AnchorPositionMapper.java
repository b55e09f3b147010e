/*
 * Maps a pointer position to the crop handle it hits. Each call reads the padding value from
 * ScrollPaddingState and tests the position against squares built from offset around eight points
 * derived from it. The first match, CropInside.INSIDE, or null is written into the shared
 * MutableRef, and invoke itself returns only Unit.
 */
package app.ui3;

import app.util4.MutableRef;

import app.ui.insets.CropHandle;
import app.ui.insets.CropInside;
import app.ui.insets.ScrollPaddingState;

import app.screens.ScreenComponentsKt;

import app.util5.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AnchorPositionMapper implements Function1 {
    public final MutableRef density;
    public final ScrollPaddingState layout;
    public final float offset;

    public AnchorPositionMapper(MutableRef mutableRef, ScrollPaddingState scrollPaddingState, float f) {
        this.density = mutableRef;
        this.layout = scrollPaddingState;
        this.offset = f;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Object cropInside;
        // A Compose Offset packs both coordinates into one long, the same form that packFloats
        // produces for the test points.
        long j = ((androidx.compose.ui.geometry.Offset) obj).getPackedValue();
        p2.d_2 hitPointerData = this.layout.getContentPadding();
        long center = hitPointerData.e();
        float f = hitPointerData.d;
        float f2 = hitPointerData.c;
        float f3 = hitPointerData.a;
        float f4 = hitPointerData.b;
        float f5 = this.offset;
        // Order matters: the four corners are tested before the edge midpoints, so a position
        // inside overlapping squares resolves to the earlier handle.
        if (AppUtils.createSquareRect(f5, center).a(j)) {
            cropInside = CropHandle.TOP_LEFT;
        } else if (AppUtils.createSquareRect(f5, ScreenComponentsKt.packFloats(f2, f4)).a(j)) {
            cropInside = CropHandle.TOP_RIGHT;
        } else if (AppUtils.createSquareRect(f5, ScreenComponentsKt.packFloats(f3, f)).a(j)) {
            cropInside = CropHandle.BOTTOM_LEFT;
        } else if (AppUtils.createSquareRect(f5, ScreenComponentsKt.packFloats(f2, f)).a(j)) {
            cropInside = CropHandle.BOTTOM_RIGHT;
        } else {
            // Midpoints use half of c() or f(); for example, with a = 0, b = 10 and c() returning
            // 200, the LEFT point is (0, 110).
            if (AppUtils.createSquareRect(f5, ScreenComponentsKt.packFloats(f3, (hitPointerData.c() / 2.0f) + f4)).a(j)) {
                cropInside = CropHandle.LEFT;
            } else if (AppUtils.createSquareRect(f5, ScreenComponentsKt.packFloats(f2, (hitPointerData.c() / 2.0f) + f4)).a(j)) {
                cropInside = CropHandle.RIGHT;
            } else if (AppUtils.createSquareRect(f5, ScreenComponentsKt.packFloats((hitPointerData.f() / 2.0f) + f3, f4)).a(j)) {
                cropInside = CropHandle.TOP;
            } else if (AppUtils.createSquareRect(f5, ScreenComponentsKt.packFloats((hitPointerData.f() / 2.0f) + f3, f)).a(j)) {
                cropInside = CropHandle.BOTTOM;
            } else {
                // Outside every square, INSIDE is chosen only when a(j) on the padding value
                // accepts the position; otherwise null clears the ref.
                cropInside = hitPointerData.a(j) ? CropInside.INSIDE : null;
            }
        }
        this.density.value = cropInside;
        return Unit.INSTANCE;
    }
}
