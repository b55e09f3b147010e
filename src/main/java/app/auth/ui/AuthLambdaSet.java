/*
 * Renders one of four small pieces of sign-in UI, chosen by an index set at construction: the
 * Google icon with its label, the email length-limit error, the email format error, or the email
 * hint text. The four shared static instances cover indexes 0 to 3, and EmailInputComposables and
 * GoogleLoginComposables wrap them. Every call to invoke returns Unit.
 */
package app.auth.ui;

import app.preview.ColorPalette;
import app.preview.TextStyles;
import app.tasks.AppUtils;
import app.text2.TextResourceSource;
import app.ui.compose3.UiHelpers;
import app.util4.SkinCareUtils;

import app.fold.n_2;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import q2.v_2;

import text.n0_2;

import app.dispatch4.r5_2;

import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R;

import x1.o_2;

public final class AuthLambdaSet implements Function2 {

    public static final AuthLambdaSet googleButton = new AuthLambdaSet(0);
    public static final AuthLambdaSet emailLimitError = new AuthLambdaSet(1);
    public static final AuthLambdaSet emailFormatError = new AuthLambdaSet(2);
    public static final AuthLambdaSet emailHint = new AuthLambdaSet(3);
    
    public final int index;
 
    /**
     * Any int is accepted; invoke renders the hint text for every index other than 0, 1 and 2.
     */
    public AuthLambdaSet(int index)
    {
        this.index = index;
    }

    @Override
    public final Object invoke(Object composerArg,Object changedArg) {
        o_2 composer;
        // Each branch skips its content when nothing changed and the composer allows skipping.
        switch (index)
        {
        case 0:
            composer = (o_2)composerArg;
            if ((((Number) changedArg).intValue() & 3) == 2 && composer.y()) {
                composer.L();
            } else {
                Modifier iconModifier = androidx.compose.foundation.layout.f_2.j(n_2.a, (float) 24);
                AppUtils.ContentImage(UiHelpers.drawablePainter(R.drawable.ic_google, composer, 0),
                        SkinCareUtils.stringResource(R.string.auth_login_via_google_button, composer),
                        iconModifier, null, null, 0.0F, null, composer, 384, 0x78);
            }
            break;
        case 1:
            composer = (o_2)composerArg;
            // This test is the negation of the skip test in cases 0 and 3, and composer.y() is
            // still evaluated only when the low two bits equal 2, so the same inputs skip here: a
            // change value of 2 with y() true calls L(), while 3 renders the title.
            if ((((Number) changedArg).intValue() & 3) != 2 || !composer.y()) {
                AppUtils.ReviewTitle(new TextResourceSource(R.string.auth_login_via_email_highlight_characters_limit_error),
                        composer, 0);
            } else {
                composer.L();
            }
            break;
        case 2:
            composer = (o_2)composerArg;
            if ((((Number) changedArg).intValue() & 3) != 2 || !composer.y()) {
                AppUtils.ReviewTitle(new TextResourceSource(R.string.auth_enter_email_error_hint),
                        composer, 0);
            } else {
                composer.L();
            }
            break;
        default:
            composer = (o_2)composerArg;
            if ((((Number) changedArg).intValue() & 3) == 2 && composer.y()) {
                composer.L();
            } else {
                String hint = SkinCareUtils.stringResource(R.string.auth_enter_email_hint,
                        composer);
                n0_2 hintStyle = TextStyles.labelMediumRoboto;
                // The hint colour comes from the same v_2.b helper that ArrowIconLambda uses,
                // applied here with 0.5 to the palette's text colour.
                long hintColor = v_2.b(0.5F, ColorPalette.textColor);
                r5_2.b(hint, null, hintColor, 0L,
                        null, null, 0L,
                        null, null, 0L, 0,
                        false, 0, 0, null, hintStyle,
                        composer, 0, 0, 65530);
            }
        }

        return Unit.INSTANCE;
    }
    
}
