package callbacks

/** A callback of four arguments (app.ui.UnusedArgsHandler implements it). */
interface QuadHandler<A, B, C, D, R> {
    fun handle(key: A, owner: B, first: C, second: D): R
}
