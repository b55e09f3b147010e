package iteration

import app.util4.MatchRange

/**
 * Next-value function of a counting sequence: each call yields [start] plus the counter [source] holds and
 * moves the counter on, so the values run start, start + 1, ... ([kind] is the merged lambda's case, 0 only).
 */
class IndexedSource(private val source: MatchRange, private val start: Int, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = start + source.value++
}
