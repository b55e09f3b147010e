/*
 * A Compose function object that, when invoked with a Composer, calls one of three text-input
 * composables chosen by variant, passing along the stored modifier, text, change callback and
 * flags. Variant 0 goes to AppUtils.SearchBar, 1 to ArgumentValidator.InputField, and any other
 * value to CategorySearchField. Every branch sets the lowest changed bit before passing the flags
 * through ComposeUpdater.updateChangedFlags, and it returns Unit. The second constructor always
 * fixes the variant at 1.
 */
package brandlist;

import androidx.compose.ui.Modifier;

import app.codec2.AppUtils;

import app.screen6.CategorySearchComponents;

import validation.ArgumentValidator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import runtime.Composer;
import runtime.ComposeUpdater;

public final class ComposeCallWrapper implements Function2 {
    /**
     * Selects which composable invoke calls; it is fixed at construction and never changes.
     */
    public final int variant;
    public final Modifier modifier;
    public final String text;
    public final Function1 onTextChange;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Note the argument order: text comes before modifier here, the reverse of the second
     * constructor.
     */
    public ComposeCallWrapper(String text, Modifier modifier, Function1 onTextChange, int changedFlags, int defaultFlags, int variant) {
        this.variant = variant;
        this.text = text;
        this.modifier = modifier;
        this.onTextChange = onTextChange;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerObject;
                ((Integer) changed).intValue();
                int changedFlags = this.changedFlags;
                // The lowest bit is forced on before the update, e.g. stored flags 0 become 1 and
                // 6 become 7.
                int flags = ComposeUpdater.updateChangedFlags(1 | changedFlags);
                int defaultFlags = this.defaultFlags;
                AppUtils.SearchBar(flags, defaultFlags, this.modifier, this.text, this.onTextChange, composer);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerObject;
                ((Integer) changed).intValue();
                int changedFlags = this.changedFlags;
                int flags = ComposeUpdater.updateChangedFlags(1 | changedFlags);
                int defaultFlags = this.defaultFlags;
                ArgumentValidator.InputField(flags, defaultFlags, this.modifier, this.text, this.onTextChange, composer);
                return Unit.INSTANCE;
            }
            // Any variant other than 0 or 1, negatives included, reaches CategorySearchField.
            default: {
                Composer composer = (Composer) composerObject;
                ((Integer) changed).intValue();
                int changedFlags = this.changedFlags;
                int flags = ComposeUpdater.updateChangedFlags(1 | changedFlags);
                int defaultFlags = this.defaultFlags;
                CategorySearchComponents.CategorySearchField(flags, defaultFlags, this.modifier, this.text, this.onTextChange, composer);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The short form always sets variant 1, so invoke from such an instance always calls
     * InputField.
     */
    public ComposeCallWrapper(Modifier modifier, String text, Function1 onTextChange, int changedFlags, int defaultFlags) {
        this.variant = 1;
        this.modifier = modifier;
        this.text = text;
        this.onTextChange = onTextChange;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }
}
