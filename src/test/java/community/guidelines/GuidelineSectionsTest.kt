/*
 * Checks that two guideline sections, placed as lazy list items in a bare Robolectric activity,
 * put a rule card's text and the closing note on screen.
 */
package community.guidelines

import app.community.releaseStaleUiDispatcher
import app.screen4.AppLoaderRunner
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

/** Community guidelines: the page's list items render the rule cards and the closing note. */
@RunWith(AppLoaderRunner::class)
@Config(application = android.app.Application::class)
class GuidelineSectionsTest {
    @get:Rule val rule = createEmptyComposeRule()

    @Test
    fun rulesAndFooterShowAsListItems() {
        // Runs before the activity is built, so the composition below is made after whatever this
        // call resets.
        releaseStaleUiDispatcher()
        val items = listOf(GuidelineSections.second, GuidelineSections.tenth)
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            // Each section's lambda is invoked directly as a composable: the lazy item scope is
            // its receiver, then the current composer and 0 as the extra int argument.
            LazyColumn { items.forEach { content -> item { content.lambda.invoke(this, currentComposer, 0) } } }
        }
        // substring = true matches a node whose text only contains the heading, while the footer
        // line below must equal the node's whole text.
        rule.onNodeWithText("Respect others", substring = true).assertExists()
        rule.onNodeWithText("Thank you for keeping the community friendly and helpful.").assertExists()
    }
}
