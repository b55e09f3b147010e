/*
 * Maps a HairAge to a horizontal-only offset. It takes the signed upper 32 bits of packedValue as
 * x. It keeps or flips the sign of x depending on kind and on whether direction is Action.Pop. It
 * then packs (x, 0) through ErrorLogger.offsets3 and wraps the resulting long in a
 * ColorFilterHolder.
 */
package app.transform;

import geometry.ColorFilterHolder;
import geometry.HairAge;

import kotlin.jvm.functions.Function1;

import logging.ErrorLogger;

import app.ui.common2.Action;

public final class DirectionMapper implements Function1 {

    // 0 keeps the sign of the x offset for Pop and negates it otherwise; other values do the reverse
    public final int kind;

    public final Action direction;

    public DirectionMapper(final Action direction, int kind) {
        this.kind = kind;
        this.direction = direction;
    }

    @Override
    public final Object invoke(final Object p0) {
        final int kind = this.kind;
        final HairAge hairAge = (HairAge)p0;
        switch (kind) {
            case 0: {
                final Action pop = Action.Pop;
                int x;
                if (this.direction == pop) {
                    // Shifting right by 32 and casting to int keeps the high half; for a
                    // packedValue of 0x0000006400000032 this gives 100, and the low half (50) is
                    // dropped.
                    x = (int)(hairAge.packedValue >> 32);
                }
                else {
                    // Negating Integer.MIN_VALUE overflows back to itself, so that one input keeps
                    // its sign on this path.
                    x = -(int)(hairAge.packedValue >> 32);
                }
                final long offset = ErrorLogger.offsets3(x, 0);
                return new ColorFilterHolder(offset);
            }
            default: {
                final Action pop = Action.Pop;
                int x2;
                if (this.direction == pop) {
                    x2 = -(int)(hairAge.packedValue >> 32);
                }
                else {
                    x2 = (int)(hairAge.packedValue >> 32);
                }
                final long offset = ErrorLogger.offsets3(x2, 0);
                return new ColorFilterHolder(offset);
            }
        }
    }
}
