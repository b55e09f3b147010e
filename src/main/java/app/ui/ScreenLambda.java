/*
 * Restart callback that calls ScanFrameKt.ScanFrameOverlay again with seven captured values, the
 * Composer it receives, and flags derived from the last constructor argument.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import app.geometry.DrawingBoxUi;

import recognition.text.CameraType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.runtime.Composer;
import app.runtime.ComposeUpdater;

public final class ScreenLambda implements Function2 {
    public final LifecycleOwner $lifecycle;
    public final Function1 $onAction;
    public final boolean $this_ScanFrameOverlay;
    public final CameraType $viewModel;
    public final DrawingBoxUi $viewState;
    public final int $width;
    public final int $x;
    public final int $y;

    /**
     * Values from width through lifecycle are forwarded in constructor order; y is not forwarded
     * directly and only feeds the flags value.
     */
    public ScreenLambda(int width, int x, DrawingBoxUi drawingBoxUi, CameraType cameraType, boolean overlay, Function1 onAction, LifecycleOwner lifecycle, int y) {
        this.$width = width;
        this.$x = x;
        this.$viewState = drawingBoxUi;
        this.$viewModel = cameraType;
        this.$this_ScanFrameOverlay = overlay;
        this.$onAction = onAction;
        this.$lifecycle = lifecycle;
        this.$y = y;
    }

    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // y | 1 forces bit 0 on, so a y of 8 yields 9 before ComposeUpdater.changed; the Integer
        // argument is only type-checked.
        ScanFrameKt.ScanFrameOverlay(this.$width, this.$x, this.$viewState, this.$viewModel, this.$this_ScanFrameOverlay, this.$onAction, this.$lifecycle, composer, ComposeUpdater.changed(this.$y | 1));
        return Unit.INSTANCE;
    }
}
