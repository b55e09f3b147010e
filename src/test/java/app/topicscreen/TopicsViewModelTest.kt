package app.topicscreen

import app.model.empty.EmptyState
import app.model.empty.EmptyStateAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertSame
import org.junit.Test

/** Community topics dialog (job 33): a tap answers with the effect that closes it. */
@OptIn(ExperimentalCoroutinesApi::class)
class TopicsViewModelTest {
    @After fun reset() = Dispatchers.resetMain()

    @Test
    fun aTapClosesTheDialog() = runBlocking {
        Dispatchers.setMain(UnconfinedTestDispatcher())
        val viewModel = TopicsViewModel()
        viewModel.pushAction(EmptyStateAction)
        assertSame(EmptyState.empty, viewModel.effects.first())
    }
}
