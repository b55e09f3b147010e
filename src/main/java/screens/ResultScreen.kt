package screens

/** A screen that takes the result of the screen opened above it, handed over just before that one is popped. */
interface ResultScreen {
    fun setResult(result: Any?)
}
