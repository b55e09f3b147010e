// Stands for androidx.compose.material3.ButtonColors (R8 name s1.a0_2) as compiled code hands a button its
// colours: container, content, disabled container and disabled content, packed; real is the real object.
package s1

import androidx.compose.material3.ButtonColors
import androidx.compose.ui.graphics.Color

class a0_2(
    @JvmField val a: Long,
    @JvmField val b: Long,
    @JvmField val c: Long,
    @JvmField val d: Long,
) {
    val real: ButtonColors
        get() = ButtonColors(Color(a.toULong()), Color(b.toULong()), Color(c.toULong()), Color(d.toULong()))
}
