/*
 * Draws one round of the mystery game from a MysteryGameState and a SwipeScreenState. The state
 * decides what shows: a spinner while loading, otherwise the board texts, the product card and
 * either the guess buttons or the verdict button. The swipe state drives the card: its offsets
 * move and tilt the card, drags and the two guess buttons feed it, and the card's measured size
 * goes along with each drag end and swipe. When the board turns played, an effect calls the swipe
 * state's reset and then qualify. Every other user action leaves through onEvent.
 */
package app.ui.common

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.game.ControlEvent
import app.game.MysteryGameState
import app.game.OnBackPressed
import app.mystery.BoardTextUi
import app.mystery.MysteryProductButton
import app.presenter.Alignment as SwipeDirection
import app.ui.compose3.SwipeScreenState
import app.ui.text.asString
import coil.compose.AsyncImage
import product.ui.LoadingScore
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R

/**
 * The mystery game's board (app.product2.ProductScreen): the board's title and description, the hidden
 * product's card, which is thrown up/right for "above 50" or down/left for "below 50" (or sent by the two buttons)
 * while the game lets it, then the product's score and the verdict's button (continue, try again, get premium);
 * once the guess is judged the swipe state reports it, and the banner below shows when given.
 */
@Composable
fun ScreenScaffold(
    state: MysteryGameState,
    swipeState: SwipeScreenState,
    bottomBanner: (@Composable () -> Unit)?,
    onEvent: (ControlEvent) -> Unit,
) {
    val board = state.gameBoard
    // Keyed on isPlayed, so the effect runs again each time the flag changes; it does nothing
    // while the flag is false, and reset always runs before qualify.
    LaunchedEffect(board.isPlayed) {
        if (board.isPlayed) {
            swipeState.reset()
            swipeState.qualify()
        }
    }
    Column(Modifier.fillMaxSize().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(
                stringResource(R.string.mystery_product_game_toolbar),
                Modifier.weight(1f),
                style = MaterialTheme.typography.titleLarge,
            )
            // A plain glyph with a tap detector instead of a button; a tap sends OnBackPressed.
            Text("✕", Modifier.padding(8.dp).pointerInput(Unit) { detectTapGestures { onEvent(OnBackPressed) } })
        }
        // While loading, return@Column ends the column after the toolbar row and the spinner, so
        // the board, buttons and banner below are not composed at all.
        if (state.isLoading) {
            Box(Modifier.fillMaxWidth().weight(1f), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
            return@Column
        }
        BoardText(board.boardInfo.title.first, MaterialTheme.typography.titleMedium)
        // The title's second part is optional; a null second part adds no line.
        board.boardInfo.title.second?.let { BoardText(it, MaterialTheme.typography.titleMedium) }
        BoardText(board.boardInfo.description, MaterialTheme.typography.bodyMedium)
        Spacer(Modifier.height(16.dp))
        // Width and height start at 1 px until onSizeChanged reports the card box's real size;
        // drag ends and the guess buttons read the current values when they fire.
        var cardWidth by remember { mutableStateOf(1f) }
        var cardHeight by remember { mutableStateOf(1f) }
        Box(
            Modifier.fillMaxWidth().weight(1f)
                .onSizeChanged { cardWidth = it.width.toFloat(); cardHeight = it.height.toFloat() }
                .graphicsLayer {
                    // Rotation follows the horizontal offset: at offsetX 200 px the card tilts 5
                    // degrees, and a negative offset tilts it the other way.
                    translationX = swipeState.offsetX.value
                    translationY = swipeState.offsetY.value
                    rotationZ = swipeState.offsetX.value / 40f
                }
                .background(Color(0xFFF3E5F5))
                .then(
                    if (state.isSwipeEnabled && !board.isPlayed) {
                        // Keyed on swipeState, so the gesture loop restarts if a different swipe
                        // state is passed in.
                        Modifier.pointerInput(swipeState) {
                            // A cancelled drag is finished the same way as a released one, with
                            // the measured card size.
                            detectDragGestures(
                                onDragStart = { swipeState.onDragStart() },
                                onDragEnd = { swipeState.onDragEnd(cardWidth, cardHeight) },
                                onDragCancel = { swipeState.onDragEnd(cardWidth, cardHeight) },
                            ) { change, amount ->
                                change.consume()
                                // amount is the drag delta since the last event, in pixels, not
                                // the total offset.
                                swipeState.onDrag(amount.x, amount.y)
                            }
                        }
                    } else {
                        Modifier
                    },
                ),
            contentAlignment = Alignment.Center,
        ) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                AsyncImage(board.productInfo.imageUrl, contentDescription = null, modifier = Modifier.size(160.dp))
                Text(board.productInfo.brandName, style = MaterialTheme.typography.labelMedium)
                Text(board.productInfo.productName, style = MaterialTheme.typography.bodyLarge, textAlign = TextAlign.Center)
                val score = board.dalmeZoScore
                // The score shows only after the guess is judged and once the score is no longer a
                // LoadingScore; its colour is a packed value turned into a Color.
                if (board.isPlayed && score !is LoadingScore) {
                    Text(
                        score.scoreValue.toString(),
                        Modifier.padding(top = 8.dp),
                        color = Color(score.color.toULong()),
                        style = MaterialTheme.typography.headlineLarge,
                    )
                }
            }
        }
        Spacer(Modifier.height(16.dp))
        val control = state.gameButtonControl
        // A MysteryProductButton control replaces the guess buttons; if the board is played and
        // the control is something else, no button shows here.
        if (control is MysteryProductButton) {
            if (board.isNeedToShowPremiumText) {
                Text(stringResource(R.string.mystery_product_bingo_not_premium_message), textAlign = TextAlign.Center)
            }
            // The button sends the control's icon as the event and is disabled while the control
            // buttons are blocked.
            Button(onClick = { onEvent(control.icon) }, enabled = !state.isControlButtonsBlocked, modifier = Modifier.fillMaxWidth()) {
                Text(control.label.asString())
            }
        } else if (!board.isPlayed) {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                // Below maps to a Left swipe and above to a Right swipe, the same path a thrown
                // card takes; both buttons need swiping enabled and the controls unblocked.
                OutlinedButton(
                    onClick = { swipeState.swipe(SwipeDirection.Left, cardWidth, cardHeight) },
                    enabled = state.isSwipeEnabled && !state.isControlButtonsBlocked,
                    modifier = Modifier.weight(1f),
                ) { Text(stringResource(R.string.mystery_product_game_below_button)) }
                Button(
                    onClick = { swipeState.swipe(SwipeDirection.Right, cardWidth, cardHeight) },
                    enabled = state.isSwipeEnabled && !state.isControlButtonsBlocked,
                    modifier = Modifier.weight(1f),
                ) { Text(stringResource(R.string.mystery_product_game_above_button)) }
            }
        }
        // The banner is last in the column and appears only when one is given.
        bottomBanner?.invoke()
    }
}

@Composable
private fun BoardText(text: BoardTextUi, style: androidx.compose.ui.text.TextStyle) {
    // Resolves the board text's value to a string and draws it in the text's own packed colour,
    // centred.
    Text(text.value.asString(), color = Color(text.color.toULong()), style = style, textAlign = TextAlign.Center)
}
