// Stands for androidx.compose.ui.focus.FocusOwnerImpl (R8 name androidx.compose.ui.focus.b_2), internal in
// the library, as compiled code reads its fields: c asks the owner to apply pending focus changes, f is the
// root focus target, h the focus transaction manager.
package androidx.compose.ui.focus

open class b_2(
    @JvmField var c: Function0<Unit>,
    @JvmField var f: FocusTargetModifierNode,
    @JvmField var h: Any?,
)
