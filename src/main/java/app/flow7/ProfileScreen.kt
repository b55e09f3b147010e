/*
 * Renders the profile screen from a ProfileViewModel that it builds with Hilt's factory against
 * the current view model store. The view model's state is collected with lifecycle awareness and
 * passed to the shared profile content, and pushAction is the content's event callback. A
 * remembered EffectLambda holds the root navigator, the avatar screen, the keyboard controller and
 * the focus manager. That handler and the view model's effects are both handed to
 * ArgumentValidator.check.
 */
package app.flow7

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import cafe.adriel.voyager.core.registry.rememberScreen
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import app.account.ProfileScreen as ProfileContent
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import effects.ArgumentValidator
import navigation.rootNavigator
import app.navigation5.AvatarScreen
import util.findActivity

class ProfileScreen : Screen {

    @Composable
    override fun Content() {
        val context = LocalContext.current
        val lifecycleOwner = LocalLifecycleOwner.current
        // checkNotNull throws IllegalStateException with this message when the composition
        // provides no ViewModelStoreOwner.
        val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        // The factory and creation extras come from the lifecycle owner, the store from the view model store owner
        val viewmodel = remember(ProfileViewModel::class) {
            // requireNotNull throws IllegalArgumentException when the lifecycle owner cannot
            // supply a default factory and creation extras.
            val factoryOwner = requireNotNull(lifecycleOwner as? HasDefaultViewModelProviderFactory) {
                "$lifecycleOwner is not a androidx.lifecycle.HasDefaultViewModelProviderFactory"
            }
            val store = requireNotNull(viewModelStoreOwner.viewModelStore) {
                "$viewModelStoreOwner is null or have a null viewModelStore"
            }
            // The Hilt factory wraps the owner's default factory and is tied to the activity found
            // from the composition's context.
            val factory = HiltViewModelFactory.createInternal(
                context.findActivity(),
                factoryOwner.defaultViewModelProviderFactory
            )
            // The store outlives recomposition, so the provider returns the instance already
            // stored for this class. The remember key is a constant, so the lookup runs only once
            // per composition position.
            ViewModelProvider.create(store, factory, factoryOwner.defaultViewModelCreationExtras)[ProfileViewModel::class]
        }
        val uiState = viewmodel.state.collectAsStateWithLifecycle()
        val navigator = rootNavigator(LocalNavigator.currentOrThrow)
        val keyboardController = LocalSoftwareKeyboardController.current
        val focusManager = LocalFocusManager.current
        // rememberScreen resolves the screen registered for AvatarScreen.INSTANCE in Voyager's
        // screen registry and keeps it across recompositions.
        val avatarScreen = rememberScreen(AvatarScreen.INSTANCE)

        ProfileContent(
            state = uiState.value,
            onEvent = viewmodel::pushAction
        )
        // Keyed on all four values, so a new handler is built only when one of them changes.
        val eventHandler = remember(navigator, avatarScreen, keyboardController, focusManager) {
            EffectLambda(navigator, avatarScreen, keyboardController, focusManager)
        }
        ArgumentValidator.check(
            viewmodel.effects,
            eventHandler = eventHandler
        )
    }
}
