package app.main

/**
 * The main view state's start-UI update that SuspendEventHandler hands the main view model: the state with its
 * sign-in flag and start UI replaced, the premium flag kept. R8 merged it into app.ingredient.state.StateUpdateFunction
 * (kind 4 there, its ProductUtilsState and ProductUtils standing for MainViewState and its start UI), which is out of
 * the build with the other versions' updates it carries; this class takes the constructor form the handler calls
 * (flag, captured, kind) and does kind 4's work.
 */
class MainStateUpdate(
    @JvmField val flag: Boolean,
    @JvmField val captured: Any?,
    @JvmField val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? = (arg as MainViewState).copy(isLoggedIn = flag, mainUi = captured)
}
