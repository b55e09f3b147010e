package app.sequence;

import kotlin.sequences.Sequence;

/**
 * A {@link Sequence} that can derive further sequences from an int argument.
 */
public interface SequenceSource extends Sequence {
   /**
    * Derives another sequence from count; implementations decide how count is used.
    */
   Sequence sequenceBefore(int count);

   Sequence sequenceFor(int count);
}
