package app.sequence;

import java.util.Iterator;

import kotlin.collections.i0_2;
import kotlin.sequences.Sequence;

/**
 * A {@link SequenceSource} without elements whose derived sequences are
 * always the shared {@code EMPTY} instance.
 */
public final class EmptySequenceSource implements Sequence, SequenceSource {
   public static final EmptySequenceSource EMPTY = new EmptySequenceSource();

   @Override
   public final Iterator iterator() {
      return i0_2.a;
   }

   /**
    * Count is ignored, so any value, even negative, yields the shared EMPTY instance.
    */
   @Override
   public final Sequence sequenceFor(int count) {
      return EMPTY;
   }

   @Override
   public final Sequence sequenceBefore(int count) {
      return EMPTY;
   }
}
