package co

import eo.ScreenAction
import eo.ScreenEffect
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/** Product analyzing dialog (job 28): its button finishes the sheet. */
@OptIn(ExperimentalCoroutinesApi::class)
class ActionViewModelTest {
    @After fun reset() = Dispatchers.resetMain()

    @Test
    fun submitFinishes() = runBlocking {
        Dispatchers.setMain(UnconfinedTestDispatcher())
        val viewModel = ActionViewModel()
        viewModel.pushAction(ScreenAction.Submit)
        assertEquals(ScreenEffect.Finish, viewModel.effects.first())
    }
}
