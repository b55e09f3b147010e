/*
 * Builds IngredientDetailViewModel directly from an ingredient id, a product id, and a NetworkApi
 * over the graph's HTTP client, against a backend started for each test instance. The main
 * dispatcher is swapped for an unconfined test dispatcher before each test. After each test the
 * dispatcher is reset, the server stopped and its property cleared. loaded() treats a state with a
 * non-empty ingredient name as the loaded page, because the state keeps an empty name until a
 * response fills it. Failures arrive on the events flow, not in the state.
 */
package app.ingredient2

import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.screen4.AppLoaderRunner
import com.cyridex.cosmetics.OnSkinApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R
import stubs.backend.BackendServer

/**
 * The ingredient detail page through the view-model factory the app's Hilt map holds for it, over the
 * graph's catalog client and the local backend: GET products/{id}/ingredients/{ingredientId} becomes the page's
 * name, risk, risk tags and sources; a source opens as a URL; an unknown ingredient shows the error dialog.
 */
@RunWith(AppLoaderRunner::class)
@OptIn(ExperimentalCoroutinesApi::class)
class IngredientDetailViewModelTest {
    private val server = BackendServer.start().also { System.setProperty("api.base.url", it.baseUrl + "api/") }

    @Before fun main() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun stop() {
        Dispatchers.resetMain()
        server.stop()
        System.clearProperty("api.base.url")
    }

    /**
     * The graph's HTTP client is used as is; only the NetworkApi around it is built here.
     */
    private fun viewModel(ingredientId: Int, productId: String): IngredientDetailViewModel {
        val graph = ApplicationProvider.getApplicationContext<OnSkinApplication>().generatedComponent() as AppComponent
        return IngredientDetailViewModel(ingredientId, productId, app.network3.NetworkApi(graph.apiClientProvider.get(), 0))
    }

    /**
     * This waits up to 30 seconds for the first state with a name. A request that fails never
     * produces one, so loaded() would time out for it.
     */
    private suspend fun IngredientDetailViewModel.loaded(): IngredientDetailStateUi =
        withTimeout(30_000) { state.first { it.ingredientName.isNotEmpty() } }

    @Test
    fun showsTheIngredientsRiskTagsAndOpensASource() = runBlocking {
        val fragrance = viewModel(6, "105")
        val state = fragrance.loaded()
        assertEquals("Fragrance", state.ingredientName)
        assertEquals(IngredientRisk.MODERATE_RISK, state.risk)
        assertEquals(listOf(IngredientDetailTag(R.drawable.possible_allergen, R.string.product_ingredient_possible_allergen)), state.tags)
        assertEquals(listOf("SCCS/1459/11"), state.scientificSources)
        fragrance.onAction(OpenScientificSource("SCCS/1459/11"))
        // The event carries the source text unchanged as the URL to open.
        assertEquals(OpenUrl("SCCS/1459/11"), withTimeout(5_000) { fragrance.events.first() })

        val oxybenzone = viewModel(12, "105").loaded()
        assertEquals(
            listOf(IngredientDetailTag(R.drawable.possible_endocrine_disraption, R.string.product_ingredient_possible_endocrine_disraption)),
            oxybenzone.tags,
        )
        // Function tags only (solvent): no risk tags, and a safe score.
        val water = viewModel(1, "105").loaded()
        // An ingredient with no risk tags gets null tags, not an empty list.
        assertEquals(null, water.tags)
        assertEquals(IngredientRisk.NO_RISK, water.risk)
    }

    @Test
    fun anIngredientTheProductDoesNotHoldShowsTheErrorDialog() = runBlocking {
        val missing = viewModel(3, "105")
        // The error comes on the events flow, and the name stays empty, which is why this test
        // does not call loaded().
        assertEquals(ShowErrorDialog(product2.ErrorDialogType.Default), withTimeout(30_000) { missing.events.first() })
        assertEquals("", missing.state.value.ingredientName)
    }
}
