package app.product.submit2;

import app.dialog.EmptyContent;

import app.runtime.ComposeUpdater;
import app.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart block of a screen's compiled Content: when the runtime recomposes the scope, it runs the
 * owner's Content again with the flags it was first called with (bit 0 set: forced). kind picks the
 * owner; kind 10 is the dialog host's empty first screen (EmptyContent).
 */
public final class ContentRecomposer implements Function2 {
    public final Object owner;
    public final int changed;
    public final int kind;

    public ContentRecomposer(Object owner, int changed, int kind) {
        this.owner = owner;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Number) object2).intValue();
        switch (this.kind) {
            case 10:
                ((EmptyContent) this.owner).Content(ComposeUpdater.updateChangedFlags(this.changed | 1), composer);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("No restart block of kind " + this.kind);
        }
    }
}
