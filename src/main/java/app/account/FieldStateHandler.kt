/*
 * Two small Compose callbacks that share two state slots, selected by mode. Mode 0 selects all
 * text when the field gains focus and sets the second slot to true. Any other mode copies a scale
 * and an offset into a graphics layer.
 */
package app.account

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

class FieldStateHandler(
	val v0: MutableState<Any?>,
	val v1: MutableState<Any?>,
	val mode: Int
) : (Any?) -> Unit {
	override fun invoke(p1: Any?) {
		when (mode) {
			0 -> {
				val focusState = p1 as FocusState
				// Losing focus changes neither slot.
				if (focusState.isFocused) {
					// Select the whole text when the field gains focus
					val value = v0.value as TextFieldValue
					v0.value = value.copy(
						selection = TextRange(0, value.text.length)
					)
					v1.value = true
				}
			}

			else -> {
				// The same scale is used on both axes.
				val transform = p1 as GraphicsLayerScope
				transform.scaleX = v0.value as Float
				transform.scaleY = v0.value as Float
				transform.translationX = (v1.value as Offset).x
				transform.translationY = (v1.value as Offset).y
			}
		}
	}
}
