/*
 * A text-field event that names one image URI to remove.
 */
package app.velrovio

import android.net.Uri

public data class OnRemoveImage(
    val uri: Uri
) : TextFieldEvent
