/*
 * Function that transforms a matrix from the node's local coordinates to screen coordinates in
 * place. It reads the node's latest LayoutCoordinates and calls transformToScreen on the matrix's
 * value array only when they are present and attached; otherwise the matrix is left unchanged. It
 * returns Unit in every case.
 */
package app.textinput;

import graphics.Matrix;

import androidx.compose.ui.layout.LayoutCoordinates;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class LocalToScreenAction extends FunctionReferenceImpl implements Function1 {

    public final LegacyTextInputNode node;

    public LocalToScreenAction(LegacyTextInputNode legacyTextInputNode) {
        super(1, Intrinsics.Kotlin.class, "localToScreen", "startInput$localToScreen(Landroidx/compose/foundation/text/input/internal/LegacyPlatformTextInputServiceAdapter$LegacyPlatformTextInputNode;[F)V", 0);
        this.node = legacyTextInputNode;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        LayoutCoordinates coordinates;
        // The array is changed in place, so the caller sees the result through the Matrix it
        // passed.
        float[] values = ((Matrix) obj).values;
        LayoutCoordinates current = (LayoutCoordinates) this.node.coordinatesState.getValue();
        if (current != null) {
            // Detached coordinates are handled like missing ones, leaving the values untouched.
            coordinates = current.isAttached() ? current : null;
            if (coordinates != null) {
                coordinates.transformToScreen(values);
            }
        }
        return Unit.INSTANCE;
    }
}
