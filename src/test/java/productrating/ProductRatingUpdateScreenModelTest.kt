/*
 * Creates the rating-update model from a scored or a rejected parcel through the Hilt view-model
 * component. It collects the model's close effects, pushes the button action, and returns the
 * shown type paired with the effects received. Each call builds its own component and model, so
 * the two cases share no state.
 */
package productrating

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.inject.ProductRatingUpdateScreenModelFactory
import app.rating.state.RejectedUpdate
import app.rating.state.ScoredUpdate
import app.screen4.AppLoaderRunner
import app.state6.CloseDialog
import com.cyridex.cosmetics.OnSkinApplication
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import product2.ParcelableModel
import product2.Rejected
import product2.Scored
import ratingcontract.ProductRatingUpdateAction

/**
 * The submitted product's rating-update dialog, through its model as the activity's view-model factory makes
 * it: a scored or rejected update shows its texts, and the button closes the dialog with the product or request id.
 */
@RunWith(AppLoaderRunner::class)
class ProductRatingUpdateScreenModelTest {

    private fun closeWith(type: ParcelableModel): Pair<Any, List<CloseDialog>> {
        val app = ApplicationProvider.getApplicationContext<OnSkinApplication>()
        val component = i8.s_2(11, app.generatedComponent() as AppComponent, Unit).savedStateHandle(SavedStateHandle())
            .viewModelLifecycle(RetainedLifecycleImpl()).build() as HiltViewModelFactory.ViewModelFactoriesEntryPoint
        val model = (component.hiltViewModelAssistedMap.getValue(ProductRatingUpdateScreenModel::class.java)
            as ProductRatingUpdateScreenModelFactory).create(type)
        val effects = ArrayList<CloseDialog>()
        // The collector is launched before the action is pushed, so it is already subscribed when
        // the close effect is sent.
        model.viewModelScope.launch { model.effects.collect { effects += it } }
        model.pushAction(ProductRatingUpdateAction)
        // Runs queued main-looper work so the collector has received the effect before the list is
        // returned; without it the list could still be empty.
        shadowOf(Looper.getMainLooper()).idle()
        return model.state.value.type to effects
    }

    @Test
    fun aScoredOrRejectedUpdateClosesWithItsId() {
        // A scored parcel with product id "101" must close with a scored result carrying "101". A
        // rejected one with request id "req-7" must close with a rejected result carrying "req-7".
        // Each also shows its matching state type.
        assertEquals(ScoredUpdate.instance to listOf(CloseDialog(dialogresult.Scored("101"))), closeWith(Scored("101")))
        assertEquals(RejectedUpdate.instance to listOf(CloseDialog(dialogresult.Rejected("req-7"))), closeWith(Rejected("req-7")))
    }
}
