/*
 * Lazy-list item lambda: from an item scope, index, composer and change flags, it draws the item
 * at that index as an AnswerCard with the shared selectable flag and click handler. Change bits
 * for the scope and index are worked out first so redrawing can be skipped.
 */
package renreno;

import androidx.compose.animation.core.AnimationSpec;
import app.domain.RenreNo;

import app.executor.AppUtilsKt;

import app.fold.ModifierCompanion;


import app.state5.ColorDefaults;

import app.util4.LambdaBase;

import callbacks.AppComponent;

import graphics.ColorFilterHolder;

import helpers.ErrorLogger;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import runtime.Composer;

public final class LazyItemContent extends LambdaBase implements AppComponent {
    public final List items;
    public final boolean selectable;
    public final Function1 onItemClick;

    public LazyItemContent(List items, boolean selectable, Function1 onItemClick) {
        super(4);
        this.items = items;
        this.selectable = selectable;
        this.onItemClick = onItemClick;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) scopeArg;
        int index = ((Number) indexArg).intValue();
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        int dirty;
        // When bits 6 of changed are clear, the scope's state is unknown, so the composer is
        // asked: 4 means changed, 2 means same.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(itemScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The index is handled the same way in bits 48: 32 if changed, 16 if same.
        if ((changed & 48) == 0) {
            dirty |= composer.changed(index) ? 32 : 16;
        }
        // Skip only when no argument changed and the composer allows skipping
        if ((dirty & 147) != 146 || !composer.getSkipping()) {
            // Example: changed 0 with the same scope and index gives dirty 18; 18 & 147 is 18, not
            // 146, so it composes, since bit 128 can only come from changed. An index outside the
            // list throws here.
            RenreNo renreNo = (RenreNo) this.items.get(index);
            // This fixed-key replace group is closed by composer.end(false) below.
            composer.startReplaceGroup(1378850306);
            AnimationSpec springAnimationSpec = AppUtilsKt.createDefaultSpring(1500.0f, null, 5);
            Object colorDefaults = ColorDefaults.defaultColor;
            long color = ErrorLogger.makeColor(1, 1);
            AnimationSpec springAnimationSpec2 = AppUtilsKt.createDefaultSpring(1500.0f, new ColorFilterHolder(color), 1);
            // The modifier comes from the item scope and the two 1500.0f springs; the second
            // spring carries the ColorFilterHolder.
            RenreNoKt.AnswerCard(androidx.compose.foundation.lazy.a_2.a(itemScope, ModifierCompanion.instance, springAnimationSpec, springAnimationSpec2, 4), renreNo, this.selectable, null, this.onItemClick, composer, 0, 8);
            composer.end(false);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
