/* Stands for androidx.compose.runtime.Composer under an app-like name: x1.NodeComposer implements it (see x1.o_2). */
package x1

interface Composer : x1.o_2 {
    override fun startRestartGroup(key: Int): Composer
    override fun endRestartGroup(): x1.RestartScope?
}
