/*
 * Keeps the state of a suspended PackageChecker.check call; when resumed it stores the value, sets
 * the sign bit of label and calls check again with itself as continuation.
 */
package app.packagecheck;

import android.content.pm.PackageManager;
import coroutine3.c_2;

public final class PackageCheckContinuation extends c_2 {
   public PackageChecker callee;
   public Object result;
   public int label;
   public final PackageChecker receiver;

   public PackageCheckContinuation(PackageChecker checker, c_2 completion) {
      super(completion);
      this.receiver = checker;
   }

   @Override
   public final Object invokeSuspend(Object value) throws PackageManager.NameNotFoundException {
      this.result = value;
      this.label |= Integer.MIN_VALUE;
      return this.receiver.check(null, this);
   }
}
