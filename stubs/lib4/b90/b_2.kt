// Stands for io.ktor.client.utils.EmptyContent (R8 name b90.b_2; a = its instance): the real object.
package b90

import io.ktor.client.utils.EmptyContent

object b_2 {
    @JvmField val a: EmptyContent = EmptyContent
}
