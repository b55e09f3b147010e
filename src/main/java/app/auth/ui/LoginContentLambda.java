/*
 * Defers a call to UiComponents.GoogleLoginButton and stores its enabled flag, ButtonColors, long
 * value, click handler and modifier, plus two int values. invoke ignores its second argument,
 * passes flags OR-ed with 1 through p_2.k, and passes changed on unaltered as the last argument.
 */
package app.auth.ui;

import app.ui.components2.UiComponents;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.material3.ButtonColors;

import x1.o_2;
import x1.p_2;

public final class LoginContentLambda implements Function2 {

    public final boolean enabled;
    public final ButtonColors textStyle;
    public final long duration;
    public final Function0 onClick;
    public final Modifier modifier;
    public final int flags;
    public final int changed;

    public LoginContentLambda(boolean enabled,ButtonColors textStyle,long duration,
            Function0 onClick,Modifier modifier,int flags,int changed)
    {
        this.enabled = enabled;
        this.textStyle = textStyle;
        this.duration = duration;
        this.onClick = onClick;
        this.modifier = modifier;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg,Object changedArg) {
        o_2 composer = (o_2)composerArg;
        // Only flags gets the low bit set; with flags = 0 the value given to p_2.k is 1.
        int updatedFlags = p_2.k(this.flags | 0x1);
        UiComponents.GoogleLoginButton(this.enabled,this.textStyle,this.duration,this.onClick,
                this.modifier,composer,updatedFlags,this.changed);
        return Unit.INSTANCE;
    }
}
