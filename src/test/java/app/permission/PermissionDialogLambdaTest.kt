package app.permission

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

/** The camera-permission dialog's compiled-form title and description slots render through the composer layer. */
// Robolectric's own runner: a sandbox of its own, free of the compose and main-looper state the app's tests leave behind.
@RunWith(org.robolectric.RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PermissionDialogLambdaTest {
    @get:Rule val rule = createEmptyComposeRule()

    @Test
    fun titleAndDescriptionSlotsRenderTheirTexts() {
        val title = x1.ComposableBlock(PermissionDialogLambda.titleLambda, false, 563300324)
        val description = x1.ComposableBlock(PermissionDialogLambda.descriptionLambda, false, 136030595)
        var showDescription by mutableStateOf(false)
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            (title as @Composable () -> Unit)()
            if (showDescription) (description as @Composable () -> Unit)()
        }
        rule.onNodeWithText("Camera access").assertExists()
        rule.onNodeWithText("The camera is needed", substring = true).assertDoesNotExist()
        showDescription = true
        rule.onNodeWithText("The camera is needed", substring = true).assertExists()
    }
}
