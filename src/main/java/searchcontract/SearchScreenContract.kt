package searchcontract

/** State of the search screen host; the screen keeps its query and results itself. */
class SearchScreenState

/** Actions of the search screen host. */
sealed interface SearchScreenAction {
    data object Default : SearchScreenAction
}

/** Effects of the search screen host. */
sealed interface SearchScreenEffect {
    data object Default : SearchScreenEffect
}
