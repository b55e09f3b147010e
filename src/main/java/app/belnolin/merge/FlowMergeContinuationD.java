package app.belnolin.merge;

import coroutine3.c_2;

public final class FlowMergeContinuationD extends c_2 {
   public ScanViewModel owner;
   public Object result1;
   public Object result2;
   public Object result;
   public int label;
   public final ScanViewModel receiver;

   public FlowMergeContinuationD(ScanViewModel viewModel, c_2 completion) {
      super(completion);
      this.receiver = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      this.label |= Integer.MIN_VALUE;
      // recognize is called on the view model; its result, suspension marker included, is
      // returned unwrapped.
      return this.receiver.recognize(null, null, this);
   }
}
