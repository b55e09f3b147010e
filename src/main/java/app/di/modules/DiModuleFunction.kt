package app.di.modules

import app.analytics2.CommunityPopularState
import app.questionnaire.PeltaViaProfileParameterInfo

// Several small functions merged into one class; [kind] selects which one runs. This half holds the kinds whose
// names compile (2, 3, 4, 11), as DiModuleFunctionRest.kt has them; the screen-registration kinds stand there.
class DiModuleFunction(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // Int.MIN_VALUE negates to itself because the result overflows; every other value just
            // flips sign.
            2 -> -(p1 as Int)
            3 -> -(p1 as Int)
            4 -> {
                val info = p1 as PeltaViaProfileParameterInfo
                // Returns the title alone, so callers receive a single field rather than the info
                // object.
                info.title
            }
            11 -> {
                val state = p1 as CommunityPopularState
                // Only the named flag changes; the other fields of the state keep their values.
                state.copy(isNeedToStartRefreshManually = false)
            }
            // The screen-registration kinds are in DiModuleFunctionRest.kt (out of the build).
            else -> throw IllegalArgumentException("DiModuleFunction kind $kind is not built")
        }
    }
}
