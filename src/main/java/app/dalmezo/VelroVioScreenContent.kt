/*
 * Hosts a product's report-a-mistake form as a navigation Screen. Content builds a
 * VelroVioViewModel scoped to this screen's key, collects its state and hands it to VelroVioForm.
 * The form draws the message field, an optional character counter, the attached images, and the
 * attach and send buttons. Every user input goes back only as events passed to viewModel.onAction,
 * and images come from the system photo picker. Whenever the view model emits on its events flow,
 * the page pops itself and then asks the dialog host to show a VelroVioScreen.
 */
package app.dalmezo

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.coroutines.CollectEffect
import app.dialog.dialogLocal
import app.preview.AppTypography
import app.preview.ColorPalette
import app.screen.VelroVioScreen
import app.ui.buttons.LabeledButton
import app.velrovio.OnMessageChanged
import app.velrovio.OnRemoveImage
import app.velrovio.OnSendClick
import app.velrovio.OnUserChooseImagesFromPicker
import app.velrovio.TextFieldEvent
import app.velrovio.TextFieldFocusChanged
import app.velrovio.VelroVioState
import app.velrovio.VelroVioViewModel
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import dagger.hilt.internal.GeneratedComponentManager
import product3.ProductId
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R

/**
 * The report-a-mistake page of a product (the VelroVioScreen destination): the form of [VelroVioViewModel],
 * over the app graph's user repository. Once the report is queued the page closes and the dialog host shows the
 * "report sent" sheet (app.screen.VelroVioScreen).
 */
data class VelroVioScreenContent(val productId: ProductId) : Screen {
    /**
     * The key includes the product id, so report pages for different products get different keys.
     * The same key also scopes the view model below, so each product gets its own view model.
     */
    override val key: String get() = "VelroVioScreenContent:${productId.value}"

    @Composable
    override fun Content() {
        val context = LocalContext.current
        // The factory runs only when no view model exists yet under this key. It gets the user
        // repository from the application's generated dependency component. If the application is
        // not a GeneratedComponentManager, or the component is not an AppComponent, the casts
        // throw ClassCastException.
        val viewModel = viewModel(key = key) {
            val graph = (context.applicationContext as GeneratedComponentManager<*>).generatedComponent() as app.di.AppComponent
            VelroVioViewModel(context.applicationContext, graph.userRepositoryProvider.get() as domain.UserRepository)
        }
        val state by viewModel.state.collectAsState()
        val navigator = LocalNavigator.currentOrThrow
        val dialogHost = dialogLocal.current
        // An empty list means the picker was closed without a choice, so it is dropped and the
        // view model never receives an empty batch of images.
        val picker = rememberLauncherForActivityResult(ActivityResultContracts.PickMultipleVisualMedia()) { uris ->
            if (uris.isNotEmpty()) viewModel.onAction(OnUserChooseImagesFromPicker(uris))
        }

        VelroVioForm(
            state = state,
            onAction = viewModel::onAction,
            onAttach = { picker.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)) },
            onClose = { navigator.pop() },
        )

        // Every event gets the same handling, whatever its value: this screen is popped first,
        // then the sheet is shown over whatever screen is now on top.
        CollectEffect(viewModel.events) {
            navigator.pop()
            dialogHost.show(VelroVioScreen())
        }
    }
}

@Composable
private fun VelroVioForm(state: VelroVioState, onAction: (TextFieldEvent) -> Unit, onAttach: () -> Unit, onClose: () -> Unit) {
    // Palette entries are turned into Compose colors through toULong. This one text color is
    // reused for the title, the close icons and the image rows.
    val textColor = Color(ColorPalette.TextPrimary.toULong())
    Column(
        Modifier.fillMaxSize().background(Color(ColorPalette.CardBackground.toULong())).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.product_ingredients_report_mistake), color = textColor, style = AppTypography.titleLarge)
            IconButton(onClick = onClose) {
                Icon(painterResource(R.drawable.ic_close_outlined_regular), contentDescription = null, tint = textColor)
            }
        }
        OutlinedTextField(
            value = state.message,
            onValueChange = { onAction(OnMessageChanged(it)) },
            modifier = Modifier.fillMaxWidth().onFocusChanged { onAction(TextFieldFocusChanged(it.isFocused)) },
            placeholder = {
                Text(stringResource(R.string.report_mistake_message_placeholder), color = state.textFieldPlaceholderTextColor.toColor())
            },
            minLines = 4,
        )
        // The counter compares the raw message length with the limit. For example, a 12-character
        // message with a limit of 500 reads 12/500, and the state decides whether the counter
        // appears at all.
        if (state.textFieldCounterVisible) {
            Text("${state.message.length}/${state.textFieldCharsLimit}", color = Color(ColorPalette.textSecondary.toULong()), style = AppTypography.labelMedium)
        }
        // Each image row shows the URI's last path segment, or the whole URI string when it has
        // none. Its close button asks the view model to remove that exact URI.
        state.images.forEach { uri ->
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                Text(uri.lastPathSegment ?: uri.toString(), color = textColor)
                IconButton(onClick = { onAction(OnRemoveImage(uri)) }) {
                    Icon(painterResource(R.drawable.ic_close_outlined_regular), contentDescription = null, tint = textColor)
                }
            }
        }
        // The state decides when attaching is allowed through attachPhotoButtonEnabled; the picker
        // opens only while that flag is true.
        OutlinedButton(onClick = onAttach, enabled = state.attachPhotoButtonEnabled, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.report_mistake_attach_photo))
        }
        // No enabled flag is passed here, so the click always reaches this lambda. The state's
        // isButtonEnabled check decides whether OnSendClick is actually sent.
        LabeledButton(
            modifier = Modifier.fillMaxWidth(),
            label = stringResource(R.string.report_mistake_send_button),
            onClick = { if (state.isButtonEnabled) onAction(OnSendClick) },
        )
    }
}
