package app.match.result

/**
 * A skin-match type shown in product details (the *SkinType classes beside this file): its title, its small icon
 * and the duration of its animation, as those subclasses pass them.
 */
abstract class HitResult(
    @JvmField val texResId: Int,
    @JvmField val smallIconResId: Int,
    @JvmField val durationMillis: Long,
)
