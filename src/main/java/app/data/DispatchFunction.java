/*
 * Packages a ForumDao, a CommunityMessageEntity and a MessageType as a one-argument function. Its
 * argument must be a kotlin Continuation, and it forwards all four values to one of two
 * AnimationRunner handlers.
 */
package app.data;

import app.community5.CommunityMessageEntity;
import app.message.MessageType;
import app.dalmezo.AnimationRunner;
import kotlin.jvm.functions.Function1;

public final class DispatchFunction implements Function1 {
   public final int selector;
   public final ForumDao repository;
   public final CommunityMessageEntity filter;
   public final MessageType params;

   public DispatchFunction(ForumDao repository, CommunityMessageEntity filter, MessageType params, int idx) {
      this.selector = idx;
      this.repository = repository;
      this.filter = filter;
      this.params = params;
   }

   @Override
   public final Object invoke(Object p0) {
      // Selector 0 picks handleMessage, and every other value, negatives included, picks
      // handleMessageAlternate. An argument that is not a Continuation fails the cast with
      // ClassCastException.
      switch (this.selector) {
         case 0:
            return AnimationRunner.handleMessage(this.repository, this.filter, this.params, (kotlin.coroutines.Continuation) p0);
         default:
            return AnimationRunner.handleMessageAlternate(this.repository, this.filter, this.params, (kotlin.coroutines.Continuation) p0);
      }
   }
}
