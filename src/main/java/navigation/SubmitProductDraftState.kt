package navigation

import app.state3.HomeState
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import androidx.lifecycle.viewModelScope
import productfields.BrandField
import productfields.DesignedForField

/**
 * The submit page's state follows the interactor's draft: its name, brand and whom it is designed for; the
 * page can continue once the draft has a name and a brand.
 */
internal fun SubmitProductViewModel.observeDraft() = submitProductInteractor.pendingProductFlow
    .onEach { draft ->
        setState(
            HomeState(
                productName = draft.name,
                isNameCharacterLimitPassedOver = false,
                canContinue = draft.name.isNotBlank() && draft.brand != null,
                selectedBrandField = BrandField(draft.brand?.name),
                selectedMilaLioField = DesignedForField(draft.milaLio),
            ),
        )
    }
    .launchIn(viewModelScope)

/** The barcode the submission is for (the page's destination: its value and format), as the interactor's scan result. */
internal fun SubmitProductViewModel.submitFor(barcode: String, barcodeFormat: String) {
    submitProductInteractor.scanResult.value = app.scan.ScanResult(barcode, barcodeFormat)
}
