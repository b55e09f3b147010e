package runtime

/** What a DisposableEffect's effect hands back: its [dispose] runs when the effect leaves the composition. */
interface Disposable : androidx.compose.runtime.DisposableEffectResult
