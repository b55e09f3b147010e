package q6

/** Stands for androidx.lifecycle.compose.LocalLifecycleOwnerKt: a = LocalLifecycleOwner (the real CompositionLocal). */
object g_2 {
    @JvmField val a = androidx.lifecycle.compose.LocalLifecycleOwner
}
