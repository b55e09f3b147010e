/*
 * Captures the arguments of one UiUtilsKt.SearchInput call and emits it again when invoked with a
 * Composer; the second invoke argument is unboxed and discarded. Stored values are forwarded in
 * constructor order, so query, the keyboardType and imeAction ints, colour and enabled reach
 * SearchInput unchanged, followed by the two callbacks.
 */
package app.ui.compose4;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.text.TextStyle;

import app.ui.compose2.UiUtilsKt;

import runtime.Composer;

import runtime.ComposeUpdater;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DialogContent implements Function2 {

    public final Modifier modifier;
    public final Function0 onSearch;
    public final String query;
    public final TextStyle textStyle;
    public final long color;
    public final Function1 onQueryChange;
    public final Function0 onClear;
    /**
     * Flag word that gets bit 0 set and is converted by updateChangedFlags on every invoke, unlike
     * defaults, which is passed as stored.
     */
    public final int changed;
    public final int defaults;
    public final int keyboardType;
    public final int imeAction;
    public final boolean enabled;

    public DialogContent(Modifier modifier, Function0 onSearch, String query, TextStyle textStyle, int keyboardType, int imeAction, long color, boolean enabled, Function1 onQueryChange, Function0 onClear, int changed, int defaults) {
        this.modifier = modifier;
        this.onSearch = onSearch;
        this.query = query;
        this.textStyle = textStyle;
        this.keyboardType = keyboardType;
        this.imeAction = imeAction;
        this.color = color;
        this.enabled = enabled;
        this.onQueryChange = onQueryChange;
        this.onClear = onClear;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();

        // Example: changed 2 is sent as 3; because the bit is set again each time, repeated
        // invokes convert the same value.
        int $changed = ComposeUpdater.updateChangedFlags(this.changed | 1);
        UiUtilsKt.SearchInput(this.modifier, this.onSearch, this.query, this.textStyle, this.keyboardType, this.imeAction, this.color, this.enabled, this.onQueryChange, this.onClear, composer, $changed, this.defaults);
        return Unit.INSTANCE;
    }
}
