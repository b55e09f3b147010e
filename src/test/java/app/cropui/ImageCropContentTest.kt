package app.cropui

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import app.community.releaseStaleUiDispatcher
import app.crop.CropScreenState
import app.screen4.AppLoaderRunner
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

/**
 * The crop step's content: an ingredient photo's crop (the one with the further-photo button) is titled
 * "Ingredients", as the first commit's crop state names a submitted ingredients image's toolbar.
 */
@RunWith(AppLoaderRunner::class)
@Config(application = android.app.Application::class)
class ImageCropContentTest {
    @get:Rule val rule = createEmptyComposeRule()

    @Test
    fun anIngredientPhotosCropIsTitledIngredients() {
        releaseStaleUiDispatcher()
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        controller.get().setContent { NotificationThumbnailEffect(CropScreenState(isShowCropExtraButtons = true)) {} }
        rule.onNodeWithText("Ingredients").assertExists()
        rule.onNodeWithText("Crop image").assertDoesNotExist()
        controller.pause().stop().destroy()
    }
}
