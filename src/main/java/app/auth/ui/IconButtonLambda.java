/*
 * Draws a text-field container with a border through h5_2.a, wrapped as a two-argument function
 * object. When the low two bits of the second argument equal 2 and composer.y() returns true, it
 * only calls composer.L(). Otherwise it reads the border width and colour from two states and
 * builds a border modifier with the stored Shape. It then passes that modifier, the enabled flag,
 * the interaction source and the colours on.
 */
package app.auth.ui;

import app.ui.helpers.AppHelpers;

import androidx.compose.foundation.interaction.MutableInteractionSource;


import app.fold.n_2;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.graphics.Shape;
import q2.v_2;

import androidx.compose.material3.TextFieldColors;
import app.dispatch4.h5_2;

import x1.f2_2;
import x1.o_2;

public final class IconButtonLambda implements Function2 {

    public final boolean enabled;
    public final MutableInteractionSource icon;
    public final Shape contentColor;
    public final TextFieldColors textStyle;
    public final f2_2 labelColorState;
    public final f2_2 colorState;

    /**
     * The fifth argument is stored in labelColorState, which invoke reads as a Dp border width,
     * and the sixth in colorState, which invoke reads for the border colour; the Shape goes to
     * contentColor.
     */
    public IconButtonLambda(boolean enabled,MutableInteractionSource icon,Shape shape,
            TextFieldColors textStyle, f2_2 colorState,f2_2 labelColorState)
    {
        this.enabled = enabled;
        this.icon = icon;
        this.contentColor = shape;
        this.textStyle = textStyle;
        this.labelColorState = colorState;
        this.colorState = labelColorState;
    }
    
    @Override
    public final Object invoke(Object composerArg,Object changedArg) {
        o_2 composer = (o_2)composerArg;
        if((((Number)changedArg).intValue() & 3) == 2 && composer.y()) {
            composer.L();
        } else {
            h5_2 defaults = h5_2.a;
            float borderWidth = ((androidx.compose.ui.unit.Dp) this.labelColorState.getValue()).getValue();
            long borderColor = ((v_2)this.colorState.getValue()).a;
            Shape shape = this.contentColor;
            Modifier borderModifier = AppHelpers.border(n_2.a, borderWidth,borderColor,shape);
            boolean isEnabled = this.enabled;
            MutableInteractionSource interactionSource = this.icon;
            TextFieldColors colors = this.textStyle;
            Shape containerShape = this.contentColor;
            defaults.a(true,isEnabled,interactionSource,borderModifier,colors,containerShape,composer,
                    100663686);
        }
        
        return Unit.INSTANCE;
    }
    
}
