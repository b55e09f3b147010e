/*
 * Takes four arguments (scope, index, an x1.o_2 and an int) and sets bits in the int before
 * deciding whether to render the ReviewGroup at that index with the stored flag.
 */
package app.ui.content;

import java.util.List;

import androidx.compose.foundation.lazy.LazyItemScope;
import kotlin.Unit;
import logging.ErrorLogger;
import app.productreview.ReviewGroup;

/* Item content of a lazy list: renders the review group at the given index. */
public final class LazyItemContent extends ga0.t_2 implements fa0.m_2 {

    public final List items;
    public final boolean flag;

    public LazyItemContent(List list, boolean z) {
        super(4);
        this.items = list;
        this.flag = z;
    }

    @Override
    public final Object i(Object obj, Object obj2, Object obj3, Object obj4) {
        LazyItemScope lazyItemScope = (LazyItemScope) obj;
        int index = ((Number) obj2).intValue();
        x1.o_2 composer = (x1.o_2) obj3;
        int changed = ((Number) obj4).intValue();
        // Bits 2 and 4 (mask 6) are filled only when the caller left both clear: 4 if
        // composer.f(scope) is true, else 2. Bits 16 and 32 follow the same rule using
        // composer.d(index).
        int i = changed & 6;
        if (i == 0) {
            changed |= composer.f(lazyItemScope) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            changed |= composer.d(index) ? 32 : 16;
        }
        // Rendering is skipped only when the masked value is 146 and composer.y() is true. For
        // example, changed 0 with both checks false gives 18, and 18 & 147 is 18, so the item
        // renders.
        if ((changed & 147) != 146 || !composer.y()) {
            // List.get throws IndexOutOfBoundsException if index is outside items.
            ReviewGroup group = (ReviewGroup) this.items.get(index);
            composer.R(1640874335);
            ErrorLogger.ReviewGroupItem(group, this.flag, null, 0L, composer, 0);
            composer.p(false);
        } else {
            composer.L();
        }
        return Unit.INSTANCE;
    }
}
