package app.sequence;

/**
 * Receives a value together with the continuation to resume.
 */
public abstract class SuspendHandler {
   public SuspendHandler() {
   }

   public abstract void handle(Object value, x90.h_2 continuation);

   /**
    * The int argument is ignored; this behaves like the no-argument constructor.
    */
   public SuspendHandler(int unused) {
   }
}
