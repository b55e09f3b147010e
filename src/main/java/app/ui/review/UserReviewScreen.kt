/*
 * Renders the add-or-edit review form for a product, backed by a UserReviewViewModel that is built
 * from this screen's BaseModel. User input goes through onAction to the view model; the form is
 * drawn from its state flow, and its one-off events (a product image, a result, an error) are
 * collected in a LaunchedEffect. Any edit other than send sets a saveable changed flag; while it
 * is set, back and the toolbar arrow open a confirm dialog instead of leaving. Every exit goes
 * through popWithResult, which tells the screen below whether the review was submitted or aborted
 * before popping.
 */
package app.ui.review

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.coroutines3.UserReviewViewModel
import app.coroutines3.UserReviewViewModelFactory
import app.dialog.LocalDialogHost
import app.navigation5.ScreenHandler
import app.preview.TextStyles
import app.review3.AddReviewDialogType
import app.review3.EditReviewDialogType
import textres.asString
import cafe.adriel.voyager.core.screen.Screen
import coil.compose.AsyncImage
import cafe.adriel.voyager.hilt.getViewModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow
import errordialog.ErrorBottomDialogScreen
import navresult.SaveStatus
import product2.AddToNotExist
import product2.BaseModel
import product2.Edit
import product2.ErrorDialogType
import reviewresult.ReviewScreenResult
import reviewui.ReviewAction
import reviewui.ReviewEvent
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R

/**
 * The write / edit review screen (destination AddOrEditUserReviewScreen): stars, the recommend toggle, the
 * review text (400 characters), the share-my-profile toggle and send. Leaving a form the user has changed asks first
 * (the add or the edit exit dialog); a saved or left review hands its [SaveStatus] to the screen below.
 */
class UserReviewScreen(private val type: BaseModel) : Screen {

    /**
     * The key joins the model's class name and id, so models of different kinds with the same id
     * still get different keys.
     */
    override val key: String get() = "UserReviewScreen:${type.javaClass.simpleName}:${type.id}"

    @Composable
    override fun Content() {
        // The factory receives type, so the view model is built for this exact product or review.
        val viewModel = getViewModel<UserReviewViewModel, UserReviewViewModelFactory> { it.create(type) }
        val state by viewModel.state.collectAsState()
        val navigator = LocalNavigator.currentOrThrow
        val dialogHost = LocalDialogHost.current
        // changed survives recreation because it uses rememberSaveable; askExit uses plain
        // remember, so an open exit dialog is not restored.
        var changed by rememberSaveable { mutableStateOf(false) }
        var askExit by remember { mutableStateOf(false) }
        // This starts from the AddToNotExist image, if there is one; a SetupProductImage event can
        // replace it later.
        var productImage by remember { mutableStateOf((type as? AddToNotExist)?.productImage) }
        // Every action except send marks the form changed, even one that sets a value back to what
        // it was; send leaves the flag as it was.
        val onAction: (ReviewAction) -> Unit = { action ->
            if (action !is ReviewAction.HandleSendButtonClick) changed = true
            viewModel.onAction(action)
        }

        // Keyed on the view model, so collection starts once and restarts only if a different view
        // model instance arrives.
        LaunchedEffect(viewModel) {
            viewModel.events.collect { event ->
                when (event) {
                    is ReviewEvent.SetupProductImage -> productImage = event.imageUrl
                    is ReviewEvent.PopWithResult -> navigator.popWithResult(event.status)
                    is ReviewEvent.ShowError -> dialogHost.open(ErrorBottomDialogScreen(event.errorDialogType))
                    // A duplicate review opens the generic Common error sheet.
                    ReviewEvent.ReviewDuplicateError -> dialogHost.open(ErrorBottomDialogScreen(ErrorDialogType.Common))
                }
            }
        }
        // System back and the toolbar arrow share this. With no edits it leaves at once with EXIT,
        // which popWithResult turns into ABORTED.
        val leave = { if (changed) askExit = true else navigator.popWithResult(SaveStatus.EXIT) }
        BackHandler(onBack = leave)

        val notExist = type as? AddToNotExist
        // An empty loaded brand falls back to the AddToNotExist brand, or to an empty string when
        // type is another kind.
        val brand = state.product.brandName.ifEmpty { notExist?.brandName.orEmpty() }
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = leave) { Icon(Icons.Filled.ArrowBack, contentDescription = "Back") }
                // The toolbar shows the state's title text, or the brand when that text resolves
                // to empty.
                Text(text = state.toolbarTitleText.asString().ifEmpty { brand }, style = TextStyles.title)
            }
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                // The image tried first is the thumbnail, then the full image, then the remembered
                // productImage; if all are null, AsyncImage gets a null model.
                AsyncImage(
                    model = state.product.image.thumbnailUrl ?: state.product.image.imageUrl ?: productImage,
                    contentDescription = notExist?.productName,
                    modifier = Modifier.size(72.dp),
                )
                Column {
                    Text(text = brand, style = TextStyles.caption)
                    Text(text = state.product.productName.ifEmpty { notExist?.productName.orEmpty() }, style = TextStyles.body)
                }
            }
            Text(text = stringResource(R.string.user_review_add_rate_product_title), style = TextStyles.title)
            Row {
                // Star n sends rating n and is lit when n ≤ rating, so a rating of 3 lights stars
                // 1 to 3, and 3.5 would light them too.
                for (star in 1..5) {
                    IconButton(onClick = { onAction(ReviewAction.SetupRating(star.toFloat())) }, enabled = !state.isReviewLoading) {
                        Icon(
                            Icons.Filled.Star, contentDescription = "$star",
                            tint = if (star <= state.rating) Color(0xFFFFB300) else Color(0xFFBDBDBD),
                        )
                    }
                }
            }
            ReviewToggleRow(
                Modifier.fillMaxWidth(), stringResource(R.string.user_review_add_recommendation_to_product), null,
                state.isRecommended, state.isReviewLoading,
            ) { onAction(ReviewAction.SetupRecommendation(it)) }
            // Any edit longer than MAX_CHARS is dropped whole, so a paste that makes 401
            // characters is rejected rather than cut to 400. The counter shown below comes from
            // state, not from this check.
            OutlinedTextField(
                value = state.reviewMessage,
                onValueChange = { if (it.length <= MAX_CHARS) onAction(ReviewAction.UpdateReviewMessage(it)) },
                modifier = Modifier.fillMaxWidth(),
                enabled = !state.isReviewLoading,
                label = { Text(stringResource(R.string.user_review_add_text_title)) },
                placeholder = { Text(stringResource(R.string.user_review_add_text_hint)) },
                supportingText = { Text("${state.leftReviewMessageCharCount}") },
            )
            ReviewToggleRow(
                Modifier.fillMaxWidth(), stringResource(R.string.user_review_add_share_profile_title),
                stringResource(R.string.user_review_add_share_profile_description), state.shareMyProfile, state.isReviewLoading,
            ) { onAction(ReviewAction.UpdateShareMyProfile(it)) }
            // Send needs at least one star and no request in flight; while loading, its label
            // becomes a spinner.
            Button(
                onClick = { onAction(ReviewAction.HandleSendButtonClick) },
                modifier = Modifier.fillMaxWidth(),
                enabled = state.rating >= 1f && !state.isReviewLoading,
            ) {
                if (state.isReviewLoading) CircularProgressIndicator() else Text(stringResource(R.string.user_review_write_button))
            }
        }

        // An Edit type shows the edit exit texts and any other type shows the add texts.
        // Confirming pops with EXIT; dismissing or cancelling only closes the dialog.
        if (askExit) {
            val dialog = if (type is Edit) EditReviewDialogType.INSTANCE else AddReviewDialogType.INSTANCE
            AlertDialog(
                onDismissRequest = { askExit = false },
                title = { Text(dialog.title.asString()) },
                text = { Text(dialog.description.asString()) },
                confirmButton = {
                    TextButton(onClick = { askExit = false; navigator.popWithResult(SaveStatus.EXIT) }) { Text(dialog.confirmButton.asString()) }
                },
                dismissButton = { TextButton(onClick = { askExit = false }) { Text(dialog.cancelButton.asString()) } },
            )
        }
    }

    private companion object {
        /**
         * This is the text field's limit. It is checked in onValueChange before an update reaches
         * the view model.
         */
        const val MAX_CHARS = 400
    }
}

/** Hands [status] to the screen below (the review details take it as a [ReviewScreenResult]) and leaves this one. */
private fun Navigator.popWithResult(status: SaveStatus) {
    (items.getOrNull(items.size - 2) as? ScreenHandler)?.handleScreen(
        if (status == SaveStatus.SUCCESS) ReviewScreenResult.SUBMITTED else ReviewScreenResult.ABORTED,
    )
    // The result is handed over before the pop, while the screen below is still second from the
    // top of items. If there are fewer than two screens, or the one below is not a ScreenHandler,
    // no result is sent but the pop still happens. Only SUCCESS maps to SUBMITTED; every other
    // status becomes ABORTED.
    pop()
}

