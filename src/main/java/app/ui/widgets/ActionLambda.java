/*
 * Defers one of four composable calls, chosen by kind, as a two-argument function object; invoke
 * reads the composer from its first argument and returns Unit. The three constructors set kind
 * differently: the first takes it from the caller, the second sets 2 and the third sets 3. Kinds 0
 * and 1 pass p_2.k(1) alongside the raw flags, while kind 2 and the default pass p_2.k(flags | 1)
 * instead.
 */
package app.ui.widgets;

import app.community6.ComponentStyle;
import app.executor.AppUtilsKt;
import app.ingredients.ui.IngredientsSection;
import app.ui.compose2.UiUtilsKt;
import app.ui.compose3.UiHelpers;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import x1.o_2;
import x1.p_2;

public final class ActionLambda implements Function2 {
    // Selects which composable the lambda invokes.
    public final int kind;
   public final boolean enabled;
   /**
    * Typed Object because kind 3 stores a ComponentStyle here and a String in modifier, in place
    * of a click handler and a Modifier.
    */
   public final Object onClick;
   public final Object modifier;
   public final int flags;

   public ActionLambda(boolean enabled, Modifier modifier, Function0 onClick,
                       int flags1, int flags2, int kind)
   {
      this.kind = kind;
      this.enabled = enabled;
      this.modifier = modifier;
      this.onClick = onClick;
      // Kind 1 keeps the first int and every other kind keeps the second; for new
      // ActionLambda(true, m, f, 5, 9, 1) flags is 5, and with kind 0 it would be 9.
      switch (kind)
      {
      case 1:
         this.flags = flags1;
         break;
      default:
         this.flags = flags2;
      }
   }

    public ActionLambda(int flags,Modifier modifier,Function0 onClick, boolean enabled)
    {
        this.kind = 2;
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
        this.flags = flags;
    }

    public ActionLambda(String text, ComponentStyle style, boolean enabled, int flags)
    {
        this.kind= 3;
        this.modifier = text;
        this.onClick = style;
        this.enabled = enabled;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg,Object changedArg) {
        o_2 composer;
        int updatedFlags;
        Modifier modifierValue;
        Function0 clickHandler;
        Object result;
        switch (this.kind)
        {
        case 0:
            modifierValue = (Modifier)this.modifier;
            clickHandler = (Function0)this.onClick;
            composer = (o_2)composerArg;
            updatedFlags = p_2.k(1);
            UiHelpers.ActionItem(updatedFlags, this.flags, modifierValue, clickHandler, composer, this.enabled);
            result = Unit.INSTANCE;
            break;
        case 1:
            modifierValue = (Modifier)this.modifier;
            clickHandler = (Function0)this.onClick;
            composer = (o_2)composerArg;
            updatedFlags = p_2.k(1);
            AppUtilsKt.ActionButton(this.flags, updatedFlags, modifierValue, clickHandler, composer, this.enabled);
            result = Unit.INSTANCE;
            break;
        case 2:
            clickHandler = (Function0)this.onClick;
            modifierValue = (Modifier)this.modifier;
            composer = (o_2)composerArg;
            updatedFlags = p_2.k(this.flags | 1);
            IngredientsSection.Content(updatedFlags, modifierValue, clickHandler, composer, this.enabled);
            result = Unit.INSTANCE;
            break;
        // Reached for kind 3 and for any kind other than 0, 1 and 2.
        default:
            String text = (String)this.modifier;
            ComponentStyle style = (ComponentStyle)this.onClick;
            composer = (o_2)composerArg;
            // For flags = 2 the value given to p_2.k is 3.
            updatedFlags = p_2.k(this.flags | 1);
            UiUtilsKt.StyledText(text, style, this.enabled, composer, updatedFlags);
            result = Unit.INSTANCE;
        }
        
        return result;
    }
}
