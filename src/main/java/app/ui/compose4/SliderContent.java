/*
 * Replays one AvatarImage call from app.ui.helpers AppHelpers with the stored modifier and int
 * size, using the Composer from invoke and ignoring the unboxed second argument.
 */
package app.ui.compose4;

import androidx.compose.ui.Modifier;

import app.ui.helpers.AppHelpers;

import runtime.Composer;

import runtime.ComposeUpdater;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SliderContent implements Function2 {

    public final Modifier modifier;
    public final int size;
    public final int changed;
    public final int defaults;

    public SliderContent(Modifier modifier, int size, int changed, int defaults) {
        this.modifier = modifier;
        this.size = size;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();

        // changed gets bit 0 before updateChangedFlags; defaults is forwarded as stored.
        int $changed = ComposeUpdater.updateChangedFlags(this.changed | 1);
        AppHelpers.avatarImage(this.modifier, this.size, composer, $changed, this.defaults);
        return Unit.INSTANCE;
    }
}
