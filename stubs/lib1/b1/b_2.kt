// Stands for an analytics event listener under an R8 name (b1.b_2): a receives an event's origin, name and
// parameters.
package b1

import android.os.Bundle

interface b_2 {
    fun a(origin: String?, name: String?, bundle: Bundle?)
}
