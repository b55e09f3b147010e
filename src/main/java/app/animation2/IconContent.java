/*
 * Content slot that draws one of three small elements in the tint it was built with: the
 * report_mistake_message_placeholder string as text for mode 0, a close icon for mode 1, and a
 * left arrow for any other mode. The first argument is cast to the composer and the second to a
 * Number holding change flags. Each branch draws only when those flags and composer.y() allow it,
 * and otherwise calls composer.L().
 */
package app.animation2;

import app.preview.TextStyles;

import app.util4.s_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.dispatch4.j1_2;
import app.dispatch4.r5_2;

import x1.o_2;

public final class IconContent implements Function2 {

    public final int mode;
    /**
     * Packed colour value passed unchanged to the text or icon call in every branch.
     */
    public final long tint;

    public IconContent(int mode, long tint) {
        this.mode = mode;
        this.tint = tint;
    }

    @Override
    public final Object invoke(Object active, Object presentationState) {
        switch (this.mode) {
            case 0: {
                o_2 composer = (o_2) active;

                // Draws unless the low two bits of the flags equal 2 and composer.y() is true.
                // Flags 6 give 6 & 3 = 2, so the result rests on composer.y(); flags 1 give 1 & 3
                // = 1, so the text is always drawn.
                if ((((Number) presentationState).intValue() & 3) != 2 || !composer.y()) {
                    String text = s_2.Q(
                            skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R.string.report_mistake_message_placeholder,
                            composer
                    );
                    r5_2.b(
                            text,
                            null,
                            this.tint,
                            0L,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            TextStyles.labelMediumRoboto,
                            composer,
                            0,
                            0,
                            65530
                    );
                } else {
                    composer.L();
                }

                return Unit.INSTANCE;
            }

            case 1: {
                o_2 composer = (o_2) active;

                if ((((Number) presentationState).intValue() & 3) != 2 || !composer.y()) {
                    // Both icon branches pass a content description (Close here, Toggle Icon in
                    // the default branch) and the same trailing numeric arguments; only the
                    // drawable and the description differ.
                    j1_2.a(
                            m3.d_2.d0(
                                    skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R.drawable.ic_close_outlined_regular,
                                    composer,
                                    0
                            ),
                            "Close",
                            null,
                            this.tint,
                            composer,
                            48,
                            4
                    );
                } else {
                    composer.L();
                }

                return Unit.INSTANCE;
            }

            // Any mode other than 0 or 1 reaches this branch, including negative values.
            default: {
                o_2 composer = (o_2) active;

                if ((((Number) presentationState).intValue() & 3) != 2 || !composer.y()) {
                    j1_2.a(
                            m3.d_2.d0(
                                    skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R.drawable.ic_arrow_left,
                                    composer,
                                    0
                            ),
                            "Toggle Icon",
                            null,
                            this.tint,
                            composer,
                            48,
                            4
                    );
                } else {
                    composer.L();
                }

                return Unit.INSTANCE;
            }
        }
    }
}
