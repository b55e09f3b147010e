/*
 * For each of three avatars, checks that the icon and image resource ids resolve to ic_avatar_ and
 * img_avatar_ entries named after the animal. It also checks that the image loads as a drawable.
 */
package app.text2

import app.screen4.AppLoaderRunner
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The avatar picker shows each avatar's icon and its large image; the image ids are written as numbers. */
@RunWith(AppLoaderRunner::class)
@Config(application = Application::class)
class AvatarResourcesTest {
    @Test
    fun everyAvatarResolvesItsIconAndImageDrawables() {
        // With @Config, Robolectric runs a plain Application, not the app's own.
        val context = ApplicationProvider.getApplicationContext<Application>()
        val avatars = mapOf("bear" to BearAvatar.INSTANCE, "fox" to FoxAvatar.INSTANCE, "lama_light" to LamaLightAvatar.INSTANCE)
        for ((animal, avatar) in avatars) {
            // getResourceEntryName throws if an id is not a resource at all.
            assertEquals("ic_avatar_$animal", context.resources.getResourceEntryName(avatar.iconResId))
            assertEquals("img_avatar_$animal", context.resources.getResourceEntryName(avatar.labelResId))
            assertNotNull(context.getDrawable(avatar.labelResId))
        }
    }
}
