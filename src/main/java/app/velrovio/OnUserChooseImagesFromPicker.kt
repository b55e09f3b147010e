/*
 * A text-field event that carries the image URIs chosen in the picker.
 */
package app.velrovio

import android.net.Uri

public data class OnUserChooseImagesFromPicker(
    val uris: List<Uri>
) : TextFieldEvent
