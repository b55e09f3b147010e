// Stands for androidx.camera.camera2.internal.compat.quirk.DeviceQuirks (R8 short name w.a_2): a holds the
// device's quirks (DeviceQuirks.getAll()); c is Quirks.get(quirkClass).
package w

import androidx.camera.core.impl.Quirk
import androidx.camera.core.impl.Quirks
import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks

object a_2 {
    @JvmField
    val a: Quirks = DeviceQuirks.getAll()
}

fun <T : Quirk> Quirks.c(quirkClass: Class<T>): T? = get(quirkClass)
