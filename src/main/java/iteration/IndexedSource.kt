package iteration

import app.util4.MatchRange

/**
 * Next word of a preview's Lorem Ipsum text: a [size]-word source read in a cycle, [source] counting the words
 * used so far ([kind] is the merged lambda's case, 0 only). With SequenceSources.asSequence, SequenceOps.take and
 * SequenceOps.join it makes "n placeholder words joined by a space" (ReviewPreviews' review text).
 */
class IndexedSource(private val source: MatchRange, private val size: Int, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = LOREM_WORDS[source.value++ % size % LOREM_WORDS.size]

    private companion object {
        val LOREM_WORDS = ("Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt " +
            "ut labore et dolore magna aliqua. Ut enim ad minim veniam, quis nostrud exercitation ullamco laboris " +
            "nisi ut aliquip ex ea commodo consequat.").split(' ')
    }
}
