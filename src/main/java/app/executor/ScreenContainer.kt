package app.executor

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import cafe.adriel.voyager.core.registry.ScreenRegistry
import kotlinx.coroutines.flow.map
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import barcodecontract.BarcodeNotFoundAction
import barcodecontract.CloseClick
import barcodecontract.ContinueClick
import barcodecontract.RetryClick
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R

/**
 * The "barcode not found" dialog's content: its title and text, "add product" (Continue: the scan state is reset)
 * and "scan another" (Retry), each of which also closes the dialog, and the close button.
 * "add product" needs a signed-in user: it hands Continue to the dialog's opener as its result (the
 * scanner opens the submit page); a user who is not signed in gets the sign-in dialog (SUBMIT_PRODUCT) in its place.
 */
@Composable
fun ScreenContainer(onAction: (BarcodeNotFoundAction) -> Unit) {
    val dialogHost = app.dialog.dialogLocal.current
    val context = androidx.compose.ui.platform.LocalContext.current
    val signedIn by androidx.compose.runtime.remember {
        val graph = (context.applicationContext as com.cyridex.cosmetics.OnSkinApplication).generatedComponent() as app.di.AppComponent
        (graph.userRepositoryProvider.get() as domain.UserRepository).profile.map { it is app.user.LoggedIn }
    }.collectAsState(false)
    Column(
        Modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        IconButton(onClick = { onAction(CloseClick) }, modifier = Modifier.align(Alignment.End)) {
            Icon(Icons.Filled.Close, contentDescription = null)
        }
        Text(
            stringResource(R.string.barcode_recognition_not_found_error_title),
            style = MaterialTheme.typography.titleLarge,
            textAlign = TextAlign.Center,
        )
        Text(stringResource(R.string.barcode_recognition_not_found_error_description), textAlign = TextAlign.Center)
        Button(onClick = {
            onAction(ContinueClick)
            if (signedIn) {
                dialogHost.sendResult(ContinueClick)
                onAction(CloseClick)
            } else {
                val signIn = app.navigation5.AuthorizationDialogScreen(product2.WhereVerifyCodeDialogScreen.SUBMIT_PRODUCT)
                dialogHost.replace(ScreenRegistry.get(signIn) as app.dialog.ContentSpec)
            }
        }, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.barcode_recognition_not_found_error_add_button))
        }
        OutlinedButton(onClick = { onAction(RetryClick); onAction(CloseClick) }, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.barcode_recognition_not_found_error_another_button))
        }
    }
}
