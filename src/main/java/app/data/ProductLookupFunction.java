package app.data;

import app.dalmezo.AnimationRunner;
import java.util.List;
import kotlin.jvm.functions.Function1;

/**
 * Binds repository, keys, values and mode, so applyLists later needs only the single argument
 * handed to invoke.
 */
public final class ProductLookupFunction implements Function1 {
   public final ForumDao repository;
   public final List keys;
   public final List values;
   public final int mode;

   public ProductLookupFunction(ForumDao repository, List keys, List values, int mode) {
      this.repository = repository;
      this.keys = keys;
      this.values = values;
      this.mode = mode;
   }

   @Override
   public final Object invoke(Object p0) {
      // An argument that is not a kotlin.coroutines.Continuation fails the cast with ClassCastException before applyLists
      // is called.
      return AnimationRunner.applyLists(this.repository, this.keys, this.values, this.mode, (kotlin.coroutines.Continuation) p0);
   }
}
