package app.dialog

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.MutableState
import navigation.NavigationController

/**
 * Adapts [state] to a function: kind 0 reads it as the answer for a [SheetValue] change,
 * kind 1 stores a visibility flag in it, any other kind stores a [NavigationController] in it.
 */
@OptIn(ExperimentalMaterial3Api::class)
public class StateAdapter(private val state: MutableState<*>, private val kind: Int) : (Any?) -> Any? {
   @Suppress("UNCHECKED_CAST")
   override fun invoke(p1: Any?): Any? {
       // The cast is unchecked. A state holding another type fails only at the casts below.
       val target = state as MutableState<Any?>
       return when (kind) {
           0 -> {
               // Throws if p1 is not a SheetValue. Otherwise it approves the change exactly when
               // the state holds true.
               p1 as SheetValue
               target.value as Boolean
           }
           1 -> {
               target.value = p1 as Boolean
               Unit
           }
           else -> {
               // Every kind other than 0 and 1 lands here and requires a NavigationController.
               target.value = p1 as NavigationController
               Unit
           }
       }
    }
}
