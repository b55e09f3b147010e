package app.dalmezo

/**
 * The role of the R8-merged AnimationRunner that the pipeline collectors call (app.pipeline2.SwitchCollector): the
 * not-null check a text value class gets before it wraps its string. Its other roles (the abstract accepts/convert
 * pair and the animation, paging and composable helpers of its companion) stand in AnimationRunnerRest.kt.
 */
abstract class AnimationRunner {

    companion object {
        /** Throws NullPointerException when [text] is null, as the compiled value-class constructor does. */
        @JvmStatic
        fun requireText(text: Any?) {
            if (text == null) throw NullPointerException("text")
        }
    }
}
