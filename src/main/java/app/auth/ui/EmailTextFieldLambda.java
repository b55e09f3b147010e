/*
 * Defers a call to AppUtils.EmailValidationField. The constructor captures every argument except
 * the composer, and invoke supplies the composer from its first argument and returns Unit. The
 * second argument of invoke is ignored; the change value passed on is always the stored changed
 * OR-ed with 1 and run through p_2.k.
 */
package app.auth.ui;

import app.tasks.AppUtils;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.graphics.Shape;

import androidx.compose.material3.TextFieldColors;

import x1.o_2;
import x1.p_2;

public final class EmailTextFieldLambda implements Function2 {

    public final String text;
    public final boolean enabled;
    public final boolean isError;
    public final boolean readOnly;
    public final boolean singleLine;
    /**
     * Despite the names, textStyle holds a TextFieldColors and visualTransformation a Shape; both
     * are passed on in the sixth and seventh positions.
     */
    public final TextFieldColors textStyle;
    public final Shape visualTransformation;
    public final Modifier modifier;
    public final Function1 onValueChange;
    public final Function0 onClick;
    public final int changed;
    
    public EmailTextFieldLambda(String text,boolean enabled, boolean isError,boolean readOnly,
            boolean singleLine, TextFieldColors textStyle,Shape visualTransformation,
            Modifier modifier,Function1 onValueChange, Function0 onClick,int changed)
    {
        this.text = text;
        this.enabled = enabled;
        this.isError = isError;
        this.readOnly = readOnly;
        this.singleLine = singleLine;
        this.textStyle = textStyle;
        this.visualTransformation = visualTransformation;
        this.modifier = modifier;
        this.onValueChange = onValueChange;
        this.onClick = onClick;
        this.changed = changed;
    }
    
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        o_2 composer = (o_2)composerArg;
        // For changed = 6 the value given to p_2.k is 7.
        int updatedFlags = p_2.k(this.changed |  1);
        AppUtils.EmailValidationField(this.text,this.enabled,this.isError,this.readOnly,
                this.singleLine, this.textStyle,this.visualTransformation,this.modifier,
                this.onValueChange,this.onClick,composer,updatedFlags);
        return Unit.INSTANCE;
    }
    
}
