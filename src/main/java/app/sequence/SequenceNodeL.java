package app.sequence;

/**
 * Both constructors pass 0 to SequenceNode, whatever they receive.
 */
public class SequenceNodeL extends SequenceNode {
   public SequenceNodeL() {
      super(0);
   }

   // The argument is ignored; the superclass always gets 0.
   public SequenceNodeL(int unused) {
      super(0);
   }
}
