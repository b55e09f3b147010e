/*
 * Draws a right-arrow icon action button as a two-argument function object that holds its enabled
 * flags, its click handler and a state that supplies the tint. When the low two bits of the second
 * argument equal 2 and composer.y() returns true, it calls composer.L() and draws nothing.
 * Otherwise it builds the modifier, colours and tint and calls IconButtons.IconActionButton.
 */
package app.auth.ui;

import app.preview.ColorPalette;
import app.ui.buttons.IconButtons;
import app.ui.compose4.SmallSize;

import layout.j1_2;

import app.fold.n_2;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import q2.v_2;

import androidx.compose.material3.ButtonColors;
import app.dispatch4.b0_2;

import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R;

import x1.f2_2;
import x1.o_2;

public final class ArrowIconLambda implements Function2 {

   public final boolean enabled;
   public final boolean isAuthorized;
   public final Function0 onActionClick;
   public final f2_2 resendTimerState;

    public ArrowIconLambda(boolean enabled,boolean isAuthorized,Function0 onActionClick,
            f2_2 resendTimerState)
    {
        this.enabled = enabled;
        this.isAuthorized = isAuthorized;
        this.onActionClick = onActionClick;
        this.resendTimerState = resendTimerState;
    }
    
    @Override
    public final Object invoke(Object composerArg,Object changedArg) {
        o_2 composer = (o_2)composerArg;
        if ((((Number)changedArg).intValue() & 3) == 2 && composer.y()) {
            composer.L();
        } else {
            float startPadding = (float)8;
            Modifier iconModifier = androidx.compose.foundation.layout.a_2.l(n_2.a, startPadding,
                    0.0F,0.0F,0.0F, 14);
            // The tint is read from resendTimerState on every invocation, so each redraw uses the
            // state's current value.
            v_2 tint = (v_2)this.resendTimerState.getValue();
            long tintValue = tint.a;
            SmallSize size = SmallSize.SMALL;
            androidx.compose.foundation.layout.PaddingValues defaultPadding = b0_2.a;
            long accent = ColorPalette.accent;
            // Disabled content uses the accent color at 10% alpha.
            long disabledAccent = v_2.b(0.1F, accent);
            ButtonColors colors = b0_2.a(accent, 0L, disabledAccent,
                    composer,0xA);
            IconButtons.IconActionButton(R.drawable.ic_arrow_right,tintValue,
                    this.enabled && !this.isAuthorized,iconModifier,size,colors,this.onActionClick,
                    composer,0x6C00,0);
        }
        
        return Unit.INSTANCE;
    }
    
}
