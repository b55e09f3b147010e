package app.resume3

import app.item.ScreenType
import app.navigation2.TabUi
import app.premium.PremiumSource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The home screen's navigation memory: the tab the user is on, where the profile was opened from, and the entry
 * points (profile, settings, search) whose source is cleared once the user opens them from the home screen.
 */
class ProfileInteractor {
    private val selectedTab = MutableStateFlow(TabUi.HOME)
    private val profileSource = MutableStateFlow<PremiumSource?>(null)
    private val settingSource = MutableStateFlow<PremiumSource?>(null)
    private val searchSource = MutableStateFlow<PremiumSource?>(null)
    private val profileLabelAction = MutableStateFlow<Any?>(null)

    /** The tab the user is on. */
    val tab: StateFlow<TabUi> get() = selectedTab

    /** Where the profile (premium) screen was last opened from, null once it is cleared. */
    val source: StateFlow<PremiumSource?> get() = profileSource

    suspend fun handleTabSelected(tabUi: TabUi) {
        selectedTab.value = tabUi
    }

    /** The screen type of the selected tab (TabUi and ScreenType match by name); null for a tab with none (home, scan, skin). */
    suspend fun checkSelectedProductTab(): ScreenType? =
        ScreenType.entries.firstOrNull { it.key == selectedTab.value.name }

    /** The profile was asked for from [from]: the source is kept for each entry (profile, settings, search) until that one is opened. */
    suspend fun openProfileFrom(from: PremiumSource) {
        profileSource.value = from
        settingSource.value = from
        searchSource.value = from
    }

    suspend fun clearProfileSource() {
        profileSource.value = null
    }

    suspend fun clearSettingSource() {
        settingSource.value = null
    }

    suspend fun clearSearchSource() {
        searchSource.value = null
    }

    /** A dismissed notification's action, kept as the profile's label. */
    suspend fun saveProfileLabelAction(action: Any) {
        profileLabelAction.value = action
    }
}
