/*
 * Content lambda that ignores its scope and flags and lets the screen draw itself through Content.
 * The companion keeps one shared instance for kind 0 and one for kind 1.
 */
package app.actions

import app.animation3.ContentScope
import app.render.Composer
import app.ui.compose3.ScreenContent
import kotlin.Function4
import kotlin.jvm.internal.Lambda

class ContentLambda(val kind: Int) : Lambda<Unit>(4), Function4<ContentScope, ScreenContent, Composer, Int, Unit> {

    companion object {
        val defaultInstance = ContentLambda(0)
        val alternateInstance = ContentLambda(1)
    }

    // Both kinds render the screen the same way
    override fun invoke(contentScope: ContentScope, screen: ScreenContent, composer: Composer, flags: Int) {
        screen.Content(8, composer)
    }
}
