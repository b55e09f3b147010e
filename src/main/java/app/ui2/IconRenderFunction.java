/*
 * Stores the arguments for one QuestionImage call and replays them with the Composer it is invoked
 * with. The second argument must be a Number or the cast throws.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.graphics.Shape;

import app.screens.ScreenComponentsKt;

import runtime.Composer;

import runtime.ComposeUpdater;

public final class IconRenderFunction implements Function2 {
    public final String description;
    public final int flags;
    public final float tint;
    public final Modifier painter;
    public final Shape size;
    public IconRenderFunction(Modifier painter, String description, Shape size, float tint, int flags) {
        this.painter = painter;
        this.description = description;
        this.size = size;
        this.tint = tint;
        this.flags = flags;
    }

    public Object invoke(Object input, Object current) {
        Composer composer = (Composer) input;
        ((Number) current).intValue();
        // flags | 1 sets bit 0 before updateChangedFlags; e.g. flags 0 become 1 and 3 stays 3.
        int updatedFlags = ComposeUpdater.updateChangedFlags(flags | 1);
        ScreenComponentsKt.QuestionImage(painter, description, size, tint, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
