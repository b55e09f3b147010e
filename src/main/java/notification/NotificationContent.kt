/*
 * Lays out the rate-the-app dialog as a white rounded card that holds centred text and two stacked
 * buttons. It keeps no state: each button passes its action to onAction, and the caller decides
 * what follows.
 */
package notification

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.base3.AbstractBase
import app.base3.NotNotifyAction
import app.base3.NotifyAction
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R
import app.preview.TextStyles

/** The rate-the-app question: title, description, Yes -> [NotifyAction], No -> [NotNotifyAction]. */
@Composable
fun NotificationContent(onAction: (AbstractBase) -> Unit) {
    // The card is always white with 16dp corners and 24dp of outer padding, whatever the theme's
    // surface colour.
    Surface(shape = RoundedCornerShape(16.dp), color = Color.White, modifier = Modifier.padding(24.dp)) {
        Column(Modifier.padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(stringResource(R.string.product_rating_dialog_title), style = TextStyles.title, textAlign = TextAlign.Center)
            Spacer(Modifier.height(8.dp))
            Text(stringResource(R.string.product_rating_dialog_description), style = TextStyles.body, textAlign = TextAlign.Center)
            // A 20dp gap sets the buttons apart from the text, against 8dp between the other
            // items.
            Spacer(Modifier.height(20.dp))
            // Both buttons have a fixed 186dp width, so they line up whatever the length of their
            // labels.
            Button(onClick = { onAction(NotifyAction) }, modifier = Modifier.width(186.dp)) {
                Text(stringResource(R.string.product_rating_dialog_button_yes))
            }
            Spacer(Modifier.height(8.dp))
            // The outlined No button sits below Yes and sends NotNotifyAction.
            OutlinedButton(onClick = { onAction(NotNotifyAction) }, modifier = Modifier.width(186.dp)) {
                Text(stringResource(R.string.product_rating_dialog_button_no))
            }
        }
    }
}
