/*
 * A gesture callback that updates zoom and pan state. Each call multiplies the stored scale by the
 * zoom factor and clamps it, then either resets the stored offset or adds the pan to it. Both
 * state holders come from the caller, which reads them to position the image.
 */
package app.image;

import kotlin.Unit;

import app.function.QuadFunction;
import app.geometry.IntOffset;
import app.geometry.ext.IntOffsetKt;
import app.math.MathHelpers;
import app.runtime.BooleanState;

public final class ZoomPanTransform implements QuadFunction {
    public final BooleanState scaleState;
    public final BooleanState offsetState;

    public ZoomPanTransform(BooleanState scaleState, BooleanState offsetState) {
        this.scaleState = scaleState;
        this.offsetState = offsetState;
    }

    @Override
    public final Object invoke(Object centroid, Object pan, Object zoom, Object rotation) {
        IntOffset centroidOffset = (IntOffset) centroid;
        IntOffset panOffset = (IntOffset) pan;
        float zoomFactor = (Float) zoom;
        BooleanState scaleState = this.scaleState;
        // Zoom factors multiply onto the current scale. For example, a scale of 2.0 followed by a
        // 3.0 gesture gives 6.0, which the clamp below lowers to 4.0.
        scaleState.setValue(((Number) scaleState.getValue()).floatValue() * zoomFactor);
        // Scale is kept between 1x and 4x
        scaleState.setValue(MathHelpers.coerceIn(((Number) scaleState.getValue()).floatValue(), 1.0F, 4.0F));
        float scale = ((Number) scaleState.getValue()).floatValue();
        BooleanState offsetState = this.offsetState;
        // The offset resets once the image is back at its original scale
        long l = scale == 1.0F ? IntOffsetKt.packFloats(0.0F, 0.0F) : IntOffset.combine(((IntOffset) offsetState.getValue()).packedValue, panOffset.packedValue);
        offsetState.setValue(new IntOffset(l));
        return Unit.INSTANCE;
    }
}
