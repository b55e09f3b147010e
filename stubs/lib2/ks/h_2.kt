// A merged click lambda under its R8 name (ks.h_2), its body picked by kind. Kind 6, the bottom tab bar's camera
// action: hands the home view model OnHomeTabPressed, which it answers with OpenScannerAction (the tab host then
// opens the scanner, or asks for the camera permission).
package ks

import home.action.OnHomeTabPressed

class h_2(private val onAction: Function1<*, *>, private val kind: Int) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            6 -> x1.cast<(Any?) -> Any?>(onAction)(OnHomeTabPressed)
            else -> throw IllegalStateException("h_2 has no body of kind $kind")
        }
    }
}
