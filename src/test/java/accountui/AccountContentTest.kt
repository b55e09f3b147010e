package accountui

import accountstate.AccountAction
import accountstate.AccountState
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.community.releaseStaleUiDispatcher
import app.screen4.AppLoaderRunner
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

/**
 * The manage-account screen's content as the first commit's section draws it (app.settings.SettingsSectionLambda):
 * the account's e-mail, and sign out and delete account handing their actions to the view model.
 */
@RunWith(AppLoaderRunner::class)
@Config(application = android.app.Application::class)
class AccountContentTest {
    @get:Rule val rule = createEmptyComposeRule()

    @Test
    fun theSectionShowsTheEmailAndItsRowsSignOutAndDelete() {
        releaseStaleUiDispatcher()
        val actions = ArrayList<AccountAction>()
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        controller.get().setContent { AccountContent(AccountState("ann@example.com")) { actions += it } }
        rule.onNodeWithText("ann@example.com").assertExists()
        // The sign-out row ends in the forward arrow, the delete button shows its icon (ButtonStyles' lambdas).
        rule.onNodeWithContentDescription("Arrow Forward Icon").assertExists()
        rule.onNodeWithContentDescription("Delete Account Icon").assertExists()
        rule.onNodeWithText("Sign out").performClick()
        rule.onNodeWithText("Delete account").performClick()
        assertEquals(listOf(AccountAction.SignOut, AccountAction.Delete), actions)
        controller.pause().stop().destroy()
    }
}
