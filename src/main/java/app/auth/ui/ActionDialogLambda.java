/*
 * Packages the arguments of one of three composable calls into a two-argument function object, so
 * the call can run later with a composer and change flags. The constructor stores four Object
 * slots, a change value and a kind. invoke casts its first argument to o_2, casts the slots to the
 * types the chosen callee expects, makes the call and returns Unit. Kind 0 renders
 * AppUtils.AuthorizationContent, kind 1 ActionKt.BrandListContent, and every other kind
 * PremiumItemView.PremiumItem.
 */
package app.auth.ui;

import auth.AuthorizationState;

import app.tasks.AppUtils;
import app.text2.TextSource;
import app.ui.common2.ActionKt;
import app.ui.social.PremiumItemView;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import lookup.BrandList;

import x1.o_2;
import x1.p_2;

public final class ActionDialogLambda implements Function2 {
   /**
    * The four slots are typed Object because their meaning depends on kind; in kind 1, for
    * example, onDismiss carries the selected Integer and onConfirm the Modifier.
    */
   public final Object subject;
   public final Object callback;
   public final Object onDismiss;
   public final Object onConfirm;
   public final int changed;
   // Selects which composable the lambda invokes.
   public final int kind;

   /**
    * The fourth argument is stored in onConfirm, which the kind-1 and default branches read back
    * as a Modifier.
    */
   public ActionDialogLambda(Object subject,
                             Object callback,
                             Object onDismiss,
                             Modifier onConfirm,
                             int changed,
                             int kind)
   {
      this.kind = kind;
      this.subject = subject;
      this.callback = callback;
      this.onDismiss = onDismiss;
      this.onConfirm = onConfirm;
      this.changed = changed;
   }

   /**
    * Always sets kind to 0, so invoke takes the authorization branch with these typed arguments.
    */
   public ActionDialogLambda(AuthorizationState subject,Function1 callback,Function0 onDismiss,
                             Function0 onConfirm,int unusedFlags,int changed) {
      this.kind = 0;
      this.subject = subject;
      this.callback = callback;
      this.onDismiss = onDismiss;
      this.onConfirm = onConfirm;
      this.changed = changed;
   }

   @Override
   public Object invoke(Object composerArg,Object changedArg) {
      switch (this.kind)
      {
      case 0:
      {
         AuthorizationState state = (AuthorizationState)this.subject;
         Function1 onChange = (Function1)this.callback;
         Function0 dismiss = (Function0)this.onDismiss;
         Function0 confirm = (Function0)this.onConfirm;
         o_2 composer = (o_2)composerArg;
         AppUtils.AuthorizationContent(state, onChange,
                 dismiss, confirm, composer, p_2.k(1), this.changed);
         break;
      }
      case 1:
      {
         BrandList brands = (BrandList)this.subject;
         Function1 onSelect = (Function1)this.callback;
         Integer selected = (Integer)this.onDismiss;
         Modifier modifier = (Modifier)this.onConfirm;
         o_2 composer = (o_2)composerArg;
         ActionKt.BrandListContent(brands, onSelect, selected,
                 modifier, composer, p_2.k(this.changed | 1));
         break;
      }
      default:
      {
         TextSource title = (TextSource)this.subject;
         TextSource subtitle = (TextSource)this.callback;
         Function0 onClick = (Function0)this.onDismiss;
         Modifier modifier = (Modifier)this.onConfirm;
         o_2 composer = (o_2)composerArg;
         PremiumItemView.PremiumItem(title, subtitle,
                 onClick, modifier, composer, p_2.k(this.changed | 1));
         break;
      }
      }

      return Unit.INSTANCE;
   }
}
