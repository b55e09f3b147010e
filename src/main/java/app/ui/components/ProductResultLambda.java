/*
 * Renders one row of a lazy list for a given index. $switch_field chooses a product-result card
 * for variant 0 and a history entry for any other variant. Both paths derive a dirty flag word
 * from the incoming changed flags and skip the row when the flag test passes. Otherwise they fetch
 * the item at the index and build a ThunkFunction0 that calls a Function1 with that item. The
 * thunk is rebuilt only when argumentsChanged holds or composer.H() returns l_2.a; otherwise the
 * earlier object is reused.
 */
package app.ui.components;

import app.compose.ComposeGroups;

import app.community6.UiUtils;

import app.dispatch4.UiHelpers;

import app.editor.commands.LayoutUtils;

import app.history.HistoryItemUi;

import app.preview.ColorPalette;

import app.product.card.ProductCardUi;

import app.product.result.ProductResultItemUi;

import scanresult.ImageResultState;

import app.ui.compose.ComposerKey;

import app.util4.LambdaBase;

import fa0.m_2;

import androidx.compose.ui.Modifier;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import x1.l_2;
import x1.o_2;

public final class ProductResultLambda extends LambdaBase implements m_2 {
   public final int $switch_field;
   public final List items;
   public final Function1 onClick;
   /**
    * Its type depends on the variant: an ImageResultState for variant 0 and a Function1 click
    * handler for all others. A mismatch throws ClassCastException when the row renders.
    */
   public final Object this$outer;

   public ProductResultLambda(List items, Function1 onClick, Object outer, int variant) {
      super(4);
      this.$switch_field = variant;
      this.items = items;
      this.onClick = onClick;
      this.this$outer = outer;
   }

   public final Object i(Object p1, Object p2, Object p3, Object p4) {
      switch(this.$switch_field) {
      case 0: {
         androidx.compose.foundation.lazy.LazyItemScope scope = (androidx.compose.foundation.lazy.LazyItemScope)p1;
         int index = ((Number)p2).intValue();
         o_2 composer = (o_2)p3;
         int changed = ((Number)p4).intValue();
         int dirty;
         // When changed has neither bit of mask 6 set, dirty gets 4 or 2 from the check on scope;
         // otherwise changed is taken as it is.
         if((changed & 6) == 0) {
            dirty = (composer.f(scope) ? 4 : 2) | changed;
         } else {
            dirty = changed;
         }

         // skip when scope and index are unchanged and the composer allows skipping
         if((((changed & 48) == 0 ? dirty | (composer.d(index) ? 32 : 16) : dirty) & 147) == 146 && composer.y()) {
            composer.L();
         } else {
            // The index must lie inside items, and each element must be a ProductResultItemUi.
            ProductResultItemUi item = (ProductResultItemUi)this.items.get(index);
            composer.R(1193354423);
            ProductCardUi prod = item.productItem;
            Integer transition = (Integer)item.transitionType.value;
            long color = ColorPalette.productCardColor;
            composer.R(177052273);
            Function1 handler = this.onClick;
            // The two checks are joined with |, not ||, so both composer.f calls always run.
            boolean argumentsChanged = composer.f(handler) | composer.f(item);
            Object remembered = composer.H();
            if(argumentsChanged || remembered == l_2.a) {
               remembered = new ThunkFunction0(0, handler, item);
               composer.b0(remembered);
            }

            Function0 click = (Function0)remembered;
            composer.p(false);
            UiHelpers.productCard(prod, null, null, transition, color, false, null, null, click, null, null, composer, 0, 1766);
            composer.R(177058632);
            // a spacer separates every item from the next one
            if(!item.equals(CollectionsKt.Q(((ImageResultState)this.this$outer).productItems))) {
               d1.c_2.a(androidx.compose.foundation.layout.f_2.e(j2.n_2.a, 12), composer);
            }

            composer.p(false);
            composer.p(false);
         }

         return Unit.INSTANCE;
      }
      default: {
         androidx.compose.foundation.lazy.LazyItemScope scope = (androidx.compose.foundation.lazy.LazyItemScope)p1;
         int index = ((Number)p2).intValue();
         o_2 composer = (o_2)p3;
         int changed = ((Number)p4).intValue();
         // In this variant this$outer is the click handler and onClick goes to showHistoryItem,
         // the reverse of the roles in variant 0.
         Function1 handler = (Function1)this.this$outer;
         int dirty;
         if((changed & 6) == 0) {
            dirty = (composer.f(scope) ? 4 : 2) | changed;
         } else {
            dirty = changed;
         }

         // skip when scope and index are unchanged and the composer allows skipping
         if((((changed & 48) == 0 ? dirty | (composer.d(index) ? 32 : 16) : dirty) & 147) == 146 && composer.y()) {
            composer.L();
         } else {
            // items must be an ArrayList here; any other List type throws ClassCastException.
            HistoryItemUi item = (HistoryItemUi)((ArrayList)this.items).get(index);
            composer.R(779312222);
            Modifier modifier = androidx.compose.foundation.lazy.a_2.a(scope, j2.n_2.a, null, null, 7);
            composer.R(1272072760);
            Object remembered = composer.H();
            ComposerKey empty = l_2.a;
            // A new interaction source comes from LayoutUtils.createAndAttach only when
            // composer.H() returns l_2.a; otherwise the returned object is reused.
            androidx.compose.foundation.interaction.MutableInteractionSource interactionSource = (androidx.compose.foundation.interaction.MutableInteractionSource)(remembered == empty ? LayoutUtils.createAndAttach(composer) : remembered);
            boolean argumentsChanged = ComposeGroups.changedInGroup(1272076527, handler, composer, false) | composer.f(item);
            Object rememberedClick = composer.H();
            if(argumentsChanged || rememberedClick == empty) {
               rememberedClick = new ThunkFunction0(2, handler, item);
               composer.b0(rememberedClick);
            }

            Function0 click = (Function0)rememberedClick;
            composer.p(false);
            // click, which calls handler.invoke(item) through ThunkFunction0, goes with the
            // interaction source into the modifier passed to showHistoryItem.
            Modifier clickableModifier = androidx.compose.foundation.c_2.b(modifier, interactionSource, null, false, null, click, 28);
            UiUtils.showHistoryItem(item, this.onClick, clickableModifier, composer, 0, 0);
            composer.p(false);
         }

         return Unit.INSTANCE;
      }
      }
   }
}
