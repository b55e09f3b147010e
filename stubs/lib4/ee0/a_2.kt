// Stands for the R8 holder ee0.a_2 in its Ktor part: C = String.caseInsensitive() (io.ktor.util, the key of a
// case-insensitive header/parameter map), handing on to the real function.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package ee0

import io.ktor.util.caseInsensitive

object a_2 {
    @JvmStatic fun C(key: String): Any = key.caseInsensitive()
}
