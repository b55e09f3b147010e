package app.sequence;

/**
 * Both constructors pass 0 to SequenceNodeBase, whatever they receive.
 */
public class SequenceNodeN extends SequenceNodeBase {
   public SequenceNodeN() {
      super(0);
   }

   // The argument is ignored; the superclass always gets 0.
   public SequenceNodeN(int unused) {
      super(0);
   }
}
