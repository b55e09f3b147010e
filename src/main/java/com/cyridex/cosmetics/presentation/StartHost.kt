package com.cyridex.cosmetics.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import mainui.LoadingUi
import mainui.OnboardingUi

/**
 * The launcher activity's content by the main view model's start UI: nothing while the start is loading (the
 * splash stays), the web onboarding ([MainActivity.OnboardingContent]) when the start flags ask for it, else the tab
 * host ([MainActivity.ScreenHost]).
 */
@Composable
fun MainActivity.StartHost() {
    val state by viewModel.state.collectAsState()
    when (val ui = state.mainUi) {
        null, LoadingUi -> Unit
        is OnboardingUi -> OnboardingContent(ui.inBuildName)
        else -> ScreenHost()
    }
}
