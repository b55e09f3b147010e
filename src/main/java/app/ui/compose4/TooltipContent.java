/*
 * Holds the arguments for one of two composables in shared slots and emits it on invoke: kind 0,
 * from the first constructor, calls UiUtilsKt.SearchBarField, and kind 1, from the second, calls
 * UiUtils.FilledBox from app.community6. Each slot's meaning depends on kind, so the casts in
 * invoke mirror the constructor that filled them. The two kinds also use the int words
 * differently: kind 0 forwards flagBits as an ordinary argument, while kind 1 treats flagBits as
 * its first flag word.
 */
package app.ui.compose4;

import layout.PaddingValues;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.graphics.Shape;

import app.fold.ColorToken;

import androidx.compose.ui.Modifier;

import app.render.Indication;

import app.community6.UiUtils;

import app.ui.compose2.UiUtilsKt;

import core.Function;

import runtime.Composer;

import runtime.ComposeUpdater;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TooltipContent implements Function2 {

    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final Object quaternary;
    /**
     * Kind 0 keeps onQueryChange here, kind 1 the Indication, which invoke casts back.
     */
    public final Function quinary;
    /**
     * Both constructors store their color int here; kind 0 passes it to SearchBarField as an
     * argument, while kind 1 sets bit 0 and converts it as the first flag word.
     */
    public final int flagBits;
    public final int changed;
    public final int kind;

    public TooltipContent(Function0 onClick, TextStyle textStyle, int color, String query, Function1 onQueryChange, Function0 onClear, int changed) {
        this.kind = 0;
        this.primary = onClick;
        this.tertiary = textStyle;
        this.flagBits = color;
        this.quaternary = query;
        this.quinary = onQueryChange;
        this.secondary = onClear;
        this.changed = changed;
    }

    public TooltipContent(Modifier modifier, Shape shape, PaddingValues padding, ColorToken border, Indication indication, int color, int changed) {
        this.kind = 1;
        this.primary = modifier;
        this.secondary = shape;
        this.tertiary = padding;
        this.quaternary = border;
        this.quinary = indication;
        this.flagBits = color;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Function0 onClick = (Function0) this.primary;
                TextStyle textStyle = (TextStyle) this.tertiary;
                int color = this.flagBits;
                String query = (String) this.quaternary;
                Function1 onQueryChange = (Function1) this.quinary;
                Function0 onClear = (Function0) this.secondary;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int $force = ComposeUpdater.updateChangedFlags(this.changed | 1);
                UiUtilsKt.SearchBarField(onClick, textStyle, color, query, onQueryChange, onClear, composer, $force);
                return Unit.INSTANCE;
            }
            default: {
                Modifier modifier = (Modifier) this.primary;

                Shape shape = (Shape) this.secondary;

                PaddingValues padding = (PaddingValues) this.tertiary;

                ColorToken border = (ColorToken) this.quaternary;

                Function interactionSource = this.quinary;

                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int $changed = ComposeUpdater.updateChangedFlags(this.flagBits | 1);
                // In kind 1 the stored changed word goes to FilledBox without bit 0 or conversion;
                // for example color 4 yields first flags from 5 while changed 4 stays 4.
                int $changed1 = this.changed;
                UiUtils.FilledBox(
                        modifier,
                        shape,
                        padding,
                        border,
                        (Indication) interactionSource,
                        composer,
                        $changed,
                        $changed1
                );
                return Unit.INSTANCE;
            }
        }
    }
}
