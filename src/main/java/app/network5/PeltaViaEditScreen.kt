/*
 * Shows the editor for one question. The view model is built with this screen's questionId, its
 * state is collected with lifecycle awareness and drawn by PeltaViaEditContent with pushAction as
 * the action sink, and its effects are collected so the navigator pops back.
 */
package app.network5

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow

import editcontent.EditContent

import uikit.CommonComposables

data class PeltaViaEditScreen(val questionId: String) : Screen {

    @Composable
    override fun Content() {
        // The view model receives this screen's question id through its assisted factory
        val viewModel = hiltViewModel<PeltaViaEditViewModel, PeltaViaEditViewModel.Factory>(
            creationCallback = { factory -> factory.create(questionId) }
        )
        val value by viewModel.state.collectAsStateWithLifecycle()
        // currentOrThrow throws when no navigator is provided above this screen.
        val navigator = LocalNavigator.currentOrThrow
        EditContent.PeltaViaEditContent(value, viewModel::pushAction)
        CommonComposables.CollectEffects(viewModel.effects, null, null, null) { navigator.pop() }
    }
}
