/* Stands for androidx.compose.runtime.Composer under an app-like name: x1.NodeComposer implements it (see x1.o_2). */
package app.runtime

interface Composer : x1.o_2 {
    override fun startRestartGroup(key: Int): Composer
    override fun endRestartGroup(): app.runtime.RecomposeScope?

    /** endGroup() closes the restart group (the scope comes back); endGroup(Boolean) closes a replace group or node. */
    fun endGroup(): app.runtime.RecomposeScope? = endRestartGroup()
}
