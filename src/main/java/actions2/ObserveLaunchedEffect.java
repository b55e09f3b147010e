/*
 * A coroutine body with four behaviours picked by variant; invoke builds a fresh copy through
 * create and runs its invokeSuspend with Unit. Variants 0 to 2 rethrow a failed resume value, call
 * dismiss on the BrandList in $enabled when $state is false and $onComplete is true, then pass
 * SwitchingProvider, TopicsDestination or DismissAction to the Function1 in $viewModel. Variant 1
 * first logs "COMMUNITY" and calls ComponentDelegate.refresh. Any other variant tracks a scroll
 * position instead.
 */
package actions2;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import app.analytics2.SwitchingProvider;

import app.delegate2.ComponentDelegate;

import app.dispatch4.AppHelpers;

import app.item2.Analytics;

import app.navigation3.DismissAction;

import app.topic2.TopicsDestination;

import app.ui.ScanFrameKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import logging.LogSink;

import lookup.BrandList;

import scroll.ScrollPosition;

public final class ObserveLaunchedEffect extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Read by create and invokeSuspend; 0, 1 and 2 each have a branch and any other value takes the
    * scroll branch.
    */
   public final int variant;
   public final boolean $onComplete;
   /**
    * A BrandList in variants 0 to 2 and a ScrollPosition otherwise, which is why the field is
    * typed Object.
    */
   public final Object $enabled;
   /**
    * A Function1 in variants 0 to 2, otherwise a MutableIntState holding the last seen index.
    */
   public final Object $viewModel;
   public final MutableState $state;

   public ObserveLaunchedEffect(boolean onComplete, Object enabled, Object viewModel, MutableState state, Continuation completion, int variant) {
      super(2, completion);
      this.variant = variant;
      this.$onComplete = onComplete;
      this.$enabled = enabled;
      this.$viewModel = viewModel;
      this.$state = state;
   }

   /**
    * Copies the captured values into a new instance bound to completion; any variant beyond 0 to 2
    * is copied as 3, which runs the same default branch.
    */
   public final Continuation create(Object value, Continuation completion) {
      switch(this.variant) {
      case 0:
         return new ObserveLaunchedEffect(this.$onComplete, this.$enabled, this.$viewModel, this.$state, completion, 0);
      case 1:
         return new ObserveLaunchedEffect(this.$onComplete, this.$enabled, this.$viewModel, this.$state, completion, 1);
      case 2:
         return new ObserveLaunchedEffect(this.$onComplete, this.$enabled, this.$viewModel, this.$state, completion, 2);
      default:
         return new ObserveLaunchedEffect(this.$onComplete, this.$enabled, this.$viewModel, this.$state, completion, 3);
      }
   }

   public final Object invoke(Object scope, Object completion) {
      return ((ObserveLaunchedEffect)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   public final Object invokeSuspend(Object outcome) {
      switch(this.variant) {
      case 0:
         AppHelpers.throwIfFailure(outcome);
         // The navigation call below runs whether or not dismiss fires; e.g. $state true skips
         // only the dismiss.
         if (!((Boolean)this.$state.getValue()).booleanValue() && this.$onComplete) {
            ((BrandList)this.$enabled).dismiss();
         }

         ((Function1)this.$viewModel).invoke(SwitchingProvider.INSTANCE);
         return Unit.INSTANCE;
      case 1:
         AppHelpers.throwIfFailure(outcome);
         Analytics.log(LogSink.INSTANCE, "COMMUNITY");
         ComponentDelegate.refresh();
         if (!((Boolean)this.$state.getValue()).booleanValue() && this.$onComplete) {
            ((BrandList)this.$enabled).dismiss();
         }

         ((Function1)this.$viewModel).invoke(TopicsDestination.INSTANCE);
         return Unit.INSTANCE;
      case 2:
         AppHelpers.throwIfFailure(outcome);
         if (!((Boolean)this.$state.getValue()).booleanValue() && this.$onComplete) {
            ((BrandList)this.$enabled).dismiss();
         }

         ((Function1)this.$viewModel).invoke(DismissAction.INSTANCE);
         return Unit.INSTANCE;
      default:
         MutableIntState lastIndex = (MutableIntState)this.$viewModel;
         ScrollPosition position = (ScrollPosition)this.$enabled;
         AppHelpers.throwIfFailure(outcome);
         if (this.$onComplete) {
            // remembers whether the position moved past the last stored index
            this.$state.setValue(ScanFrameKt.currentIndex(position) > lastIndex.getIntValue());
            // Stored after the comparison so the next run compares against it; e.g. stored 4 and
            // current 7 sets $state true and stores 7, and a later run still at 7 sets it false.
            lastIndex.setIntValue(ScanFrameKt.currentIndex(position));
         }

         return Unit.INSTANCE;
      }
   }
}
