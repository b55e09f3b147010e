/*
 * Composes IngredientOvalLabel in a bare ComponentActivity and checks that a node tagged only
 * through the Modifier argument exists, which shows that the label applies the modifier it is
 * given.
 */
package app.productui

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import app.community.releaseStaleUiDispatcher
import app.screen4.AppLoaderRunner
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

/** The ingredient oval label lays its row out with the modifier its caller gives it. */
@RunWith(AppLoaderRunner::class)
@Config(application = android.app.Application::class)
class OvalLabelTest {
    @get:Rule val rule = createEmptyComposeRule()

    @Test
    fun theRowCarriesTheGivenModifier() {
        releaseStaleUiDispatcher()
        // setup() runs the activity through its lifecycle before setContent; the compose rule then
        // finds nodes in this activity.
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            // The test tag comes only through the modifier argument.
            IngredientOvalLabel("Paraben free", 0xFF4CAF50, Modifier.testTag("oval"), x1.o_2.of(currentComposer), 0)
        }
        rule.onNodeWithTag("oval").assertExists()
    }
}
