/*
 * Restart callback that calls ScanFrameKt.ScanSizeAnimation again with the captured camera type,
 * value and max, plus the Composer it receives.
 */
package app.ui;

import recognition.text.CameraType;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.runtime.Composer;
import app.runtime.ComposeUpdater;

public final class IconLambda implements Function2 {
    public final int $updateInterval$inlined;
    public final float $value;
    public final float getMax$inlined;
    public final CameraType this_component;

    public IconLambda(CameraType cameraType, float value, float max, int updateInterval) {
        this.this_component = cameraType;
        this.$value = value;
        this.getMax$inlined = max;
        this.$updateInterval$inlined = updateInterval;
    }

    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Flags come from updateInterval with bit 0 set, so 2 is passed as 3; the intValue call
        // only forces the Integer cast on the second argument.
        ScanFrameKt.ScanSizeAnimation(this.this_component, this.$value, this.getMax$inlined, composer, ComposeUpdater.changed(this.$updateInterval$inlined | 1));
        return Unit.INSTANCE;
    }
}
