package app.profile.ui

import app.animation.DispatchingCallable
import app.semantics.MatchResult2

/**
 * mapper throws unless list[0] is an Int and list[1] a Float.
 */
object ProfileMapper {
    // Builds the pager state from a list holding the page index and the page offset.
    val mapper: (List<Any?>) -> PagerStateImpl = { list ->
        PagerStateImpl(
            list[0] as Int,
            list[1] as Float,
            DispatchingCallable(list, 19)
        )
    }

    val consumer: (MatchResult2) -> Unit = { data ->

    }
}
