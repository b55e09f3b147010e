// Stands for androidx.compose.ui.Alignment.Companion (R8 short name j2.b_2): each field is the real alignment;
// h0 is the key of androidx.compose.ui.MotionDurationScale, which R8 placed in the same class.
package j2

import androidx.compose.ui.Alignment
import androidx.compose.ui.MotionDurationScale
import kotlin.coroutines.CoroutineContext

object b_2 {
    @JvmField val a: Alignment = Alignment.TopStart
    @JvmField val b: Alignment = Alignment.TopCenter
    @JvmField val c: Alignment = Alignment.TopEnd
    @JvmField val d: Alignment = Alignment.CenterStart
    @JvmField val e: Alignment = Alignment.Center
    @JvmField val f: Alignment = Alignment.CenterEnd
    @JvmField val i: Alignment = Alignment.BottomStart
    @JvmField val v: Alignment = Alignment.BottomCenter
    @JvmField val X: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val Y: Alignment.Vertical = Alignment.Bottom
    @JvmField val e0: Alignment.Horizontal = Alignment.Start
    @JvmField val f0: Alignment.Horizontal = Alignment.CenterHorizontally
    @JvmField val g0: Alignment.Horizontal = Alignment.End
    @JvmField val h0: CoroutineContext.Key<MotionDurationScale> = MotionDurationScale.Key
}
