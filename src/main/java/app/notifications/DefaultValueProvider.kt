package app.notifications

import app.model.profile.SkinHelperConfig

/**
 * A no-argument callback in compiled-lambda form, [caseId] naming its call site: the preview's
 * settings button (0) and the dismissal of an error sheet opened from my reviews (29) do nothing.
 */
class DefaultValueProvider(private val caseId: Int) : () -> Unit {
    override fun invoke() = Unit

    companion object {
        /** The skin helper's chat config when the remote one can't be read: its default model and temperature. */
        @JvmStatic
        fun skinHelperConfig(): SkinHelperConfig = SkinHelperConfig()
    }
}
