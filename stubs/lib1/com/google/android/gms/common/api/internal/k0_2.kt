// Stands for an R8 class of the play-services api internals (R8 name
// com.google.android.gms.common.api.internal.k0_2) as compiled code uses it: f is the pending request, cleared
// when it ends.
package com.google.android.gms.common.api.internal

open class k0_2 {
    @JvmField
    var f: Any? = null
}
