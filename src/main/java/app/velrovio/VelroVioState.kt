/*
 * Immutable state for a message form: attached image URIs, the message text, button and counter
 * flags, and the placeholder color. The character limit defaults to 300.
 */
package app.velrovio

import android.net.Uri
import app.preview.ColorPalette
import q2.v_2

public data class VelroVioState(
    val images: List<Uri>,
    val message: String,
    val isButtonEnabled: Boolean,
    val textFieldCharsLimit: Int = 300,
    val attachPhotoButtonEnabled: Boolean,
    val textFieldCounterVisible: Boolean,
    val textFieldPlaceholderTextColor: v_2,
) {
    /**
     * Two preset values built from the palette text color, with arguments 0.2 and 0.5.
     */
    internal companion object {
        val faintColor = v_2.b(0.2f, ColorPalette.textColor)
        val mediumColor = v_2.b(0.5f, ColorPalette.textColor)
    }
}
