package app.device2

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.text.LinkAnnotation
import app.community.releaseStaleUiDispatcher
import app.link.LinkAction
import app.link.LinkClick
import app.linktag.ClickableLinkTag
import app.screen4.AppLoaderRunner
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import scaffold.AppScaffold

/**
 * The community guidelines page (job 37) as its screen composes it: the toolbar, the rules, and the terms text whose
 * terms-of-use link hands its tag to the page's view model as a LinkClick.
 */
@RunWith(AppLoaderRunner::class)
@Config(application = Application::class)
class GuidelinesPageTest {
    @get:Rule val rule = createEmptyComposeRule()

    @Test
    fun theTermsLinkReachesTheViewModel() {
        releaseStaleUiDispatcher()
        val actions = mutableListOf<LinkAction>()
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        try {
            controller.get().setContent { AppScaffold { actions += it } }
            rule.waitUntil(30_000) { rule.onAllNodes(hasText("Guidelines")).fetchSemanticsNodes().isNotEmpty() }
            rule.onNode(hasScrollAction()).performScrollToNode(hasText("Terms of Use", substring = true))
            val terms = rule.onNode(hasText("Terms of Use", substring = true)).fetchSemanticsNode()
                .config[SemanticsProperties.Text].first()
            val link = terms.getLinkAnnotations(0, terms.length).map { it.item }.single { (it as LinkAnnotation.Clickable).tag == ClickableLinkTag.TOU.name }
            rule.runOnUiThread { link.linkInteractionListener!!.onClick(link) }
            assertEquals(listOf<LinkAction>(LinkClick(ClickableLinkTag.TOU)), actions)
        } finally {
            controller.pause().stop().destroy()
        }
    }
}
