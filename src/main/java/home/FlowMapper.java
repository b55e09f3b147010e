/*
 * A Flow that wraps the downstream collector in one of four adapters, chosen by variant, and
 * collects the SwitchFlowCollector held in repository into it. Variant 0 uses SwitchCollector with
 * 13, while 1, 2 and any other value use SwitchingCollector with 5, 14 and 27. Each collect
 * returns the suspended marker if the inner collect suspended and Unit otherwise, dropping any
 * other value.
 */
package home;

import app.coroutines4.SwitchingCollector;

import app.pipeline2.SwitchCollector;

import app.tasks2.SwitchFlowCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowMapper implements Flow {
   public final int variant;
   /**
    * The upstream that every variant collects, shared by all collect calls on this instance.
    */
   public final SwitchFlowCollector repository;

   public FlowMapper(SwitchFlowCollector repository, int variant) {
      this.variant = variant;
      this.repository = repository;
   }

   @Override
   public Object collect(FlowCollector collector, Continuation continuation) {
      switch(this.variant) {
      case 0:
         SwitchCollector switchCollector = new SwitchCollector(collector, 13);
         Object switchResult = this.repository.collect(switchCollector, continuation);
         if (switchResult != CoroutineSingletons.COROUTINE_SUSPENDED) {
            switchResult = Unit.INSTANCE;
         }

         return switchResult == CoroutineSingletons.COROUTINE_SUSPENDED ? switchResult : Unit.INSTANCE;
      case 1:
         SwitchingCollector firstCollector = new SwitchingCollector(collector, 5);
         Object firstResult = this.repository.collect(firstCollector, continuation);
         if (firstResult != CoroutineSingletons.COROUTINE_SUSPENDED) {
            firstResult = Unit.INSTANCE;
         }

         return firstResult == CoroutineSingletons.COROUTINE_SUSPENDED ? firstResult : Unit.INSTANCE;
      case 2:
         SwitchingCollector secondCollector = new SwitchingCollector(collector, 14);
         Object secondResult = this.repository.collect(secondCollector, continuation);
         if (secondResult != CoroutineSingletons.COROUTINE_SUSPENDED) {
            secondResult = Unit.INSTANCE;
         }

         return secondResult == CoroutineSingletons.COROUTINE_SUSPENDED ? secondResult : Unit.INSTANCE;
      // Any variant other than 0, 1 or 2, including negatives, lands here.
      default:
         SwitchingCollector thirdCollector = new SwitchingCollector(collector, 27);
         Object thirdResult = this.repository.collect(thirdCollector, continuation);
         if (thirdResult != CoroutineSingletons.COROUTINE_SUSPENDED) {
            thirdResult = Unit.INSTANCE;
         }

         return thirdResult == CoroutineSingletons.COROUTINE_SUSPENDED ? thirdResult : Unit.INSTANCE;
      }
   }
}
