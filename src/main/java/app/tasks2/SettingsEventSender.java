/*
 * Sends one analytics event through TrackingRepository.analytics.client, cast to EventTracker, as
 * a two-argument coroutine body whose event depends on field and $isPro. create copies the owner,
 * the flag and the field into a fresh instance bound to the new continuation. invoke builds that
 * copy and runs it at once with Unit. invokeSuspend passes the resumed value to
 * AppHelpers.throwIfFailure, then sends a one-entry map wrapped in MapBackedHeaders and returns
 * Unit.
 */
package app.tasks2;

import app.dispatch4.AppHelpers;
import app.tasks3.EventTracker;
import headers.MapBackedHeaders;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SettingsEventSender extends x90.i implements Function2 {
   // 0 reports the skin profile setting, any other value the upgrade offer setting.
   public final int field;
   public final TrackingRepository this$0;
   public final boolean $isPro;

   public SettingsEventSender(TrackingRepository owner, boolean isPro, kotlin.coroutines.Continuation continuation, int field) {
      super(2, continuation);
      this.field = field;
      this.this$0 = owner;
      this.$isPro = isPro;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object scope, kotlin.coroutines.Continuation continuation) {
      // Any field other than 0 maps to 1, so field 7 yields a copy with field 1.
      switch (this.field) {
      case 0:
         return new SettingsEventSender(this.this$0, this.$isPro, continuation, 0);
      default:
         return new SettingsEventSender(this.this$0, this.$isPro, continuation, 1);
      }
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((SettingsEventSender)this.create((fd0.g0_2)scope, (kotlin.coroutines.Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object value) {
      Object suspended = w90.a_2.COROUTINE_SUSPENDED;
      switch(this.field) {
      case 0:
         // The flag is sent as the string true or false, unlike the on/off text of the other
         // branch.
         AppHelpers.throwIfFailure(value);
         ((EventTracker)this.this$0.analytics.client).send(new MapBackedHeaders(FactoryHelpers.singletonStringMap("skin_profile", String.valueOf(this.$isPro))));
         return Unit.INSTANCE;
      default:
         AppHelpers.throwIfFailure(value);
         EventTracker tracker = (EventTracker)this.this$0.analytics.client;
         String state;
         if (this.$isPro) {
            state = "on";
         } else {
            state = "off";
         }

         tracker.send(new MapBackedHeaders(FactoryHelpers.singletonStringMap("upgrade_offer", state)));
         return Unit.INSTANCE;
      }
   }
}
