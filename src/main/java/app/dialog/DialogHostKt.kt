/*
 * Sets up a modal bottom sheet that hosts dialogs. It remembers a visibility flag, a sheet state
 * and a coroutine scope, then creates a DialogHost from the nested navigation host's navigator and
 * provides it through dialogLocal. Two StateAdapters share the visibility flag: one reads it to
 * allow or refuse sheet value changes, and the other lets DialogHost write it when it shows or
 * hides the sheet.
 */
@file:JvmName("DialogHostKt")

package app.dialog

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.staticCompositionLocalOf
import navigation.NavigationLocalHost
import navigation.newMountId

/** Provides the nearest [DialogHost]. */
public val dialogLocal: ProvidableCompositionLocal<DialogHost> =
  staticCompositionLocalOf { error("No DialogHost provided") }

@OptIn(ExperimentalMaterial3Api::class)
@Composable
public fun DialogHost(
  id: String = newMountId(),
  config: @Composable (DialogHost) -> Unit = DialogResultHandler,
  content: @Composable () -> Unit,
) {
  val sheetVisibility = remember { mutableStateOf(true) }
  // The sheet may only change its value while the dialog is meant to be visible.
  val confirmValueChange = remember { StateAdapter(sheetVisibility, 0) }
  @Suppress("UNCHECKED_CAST")
  val sheetState = rememberModalBottomSheetState(
    skipPartiallyExpanded = true,
    confirmValueChange = confirmValueChange as (SheetValue) -> Boolean,
  )
  val coroutineScope = rememberCoroutineScope()

  NavigationLocalHost(EmptyContent.INSTANCE, backHandler = null, key = id) { navigator ->
    val dialogHost = remember(navigator) {
      // Keyed on the navigator, so a new navigator gets a fresh DialogHost over the same sheet
      // state.
      DialogHost(navigator, sheetState, coroutineScope, StateAdapter(sheetVisibility, 1))
    }
    CompositionLocalProvider(dialogLocal provides dialogHost) {
      content()
      config(dialogHost)
    }
  }
}
