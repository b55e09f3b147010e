/*
 * Resumable state for BannerManager.downloadBanner that re-enters that method with itself when
 * resumed.
 */
package app.async;

import java.io.File;

import s90.u_2;

public final class FileContinuation extends x90.c_2 {
   public int label;
   public Object result;
   public BannerManager owner;
   public File file;
   public final BannerManager source;

   public FileContinuation(BannerManager source, x90.c_2 completion) {
      super(completion);
      this.source = source;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets only the sign bit and keeps the low bits, so label 2 becomes 0x80000002.
      this.label |= Integer.MIN_VALUE;
      Object value = this.source.downloadBanner((File) null, this);
      // A COROUTINE_SUSPENDED result passes through unchanged; any other value is wrapped in u_2.
      if (value == w90.a_2.COROUTINE_SUSPENDED) {
         return value;
      } else {
         return new u_2(value);
      }
   }
}
