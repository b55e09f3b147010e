// R8 names of androidx.compose.foundation magnifier classes as compiled code uses them.
package y0

/** Stands for a signal the magnifier node waits on (a runs one pass of it). */
fun interface Signal {
    fun a()
}

/** Stands for the platform magnifier holder (a is the android.widget.Magnifier). */
open class PlatformMagnifierHolder(@JvmField val a: Any?)

/** Stands for androidx.compose.foundation.MagnifierNode (R8 name y0.p0_2): k0 the magnifier, p0 the draw signal. */
open class p0_2 {
    @JvmField var k0: PlatformMagnifierHolder? = null
    @JvmField var p0: Signal? = null
}

/** Stands for an executor source (a gives the executor). */
fun interface ExecutorSource {
    fun a(): java.util.concurrent.Executor
}

/** Stands for a foundation node under an R8 name (y0.s_2) whose f0 gives the executor its work runs on. */
open class s_2(@JvmField val f0: ExecutorSource)
