/*
 * Carries the Uri of a gallery image as a TorchEvent subclass with value equality.
 */
package app.barcode.camera

import android.net.Uri

internal data class ChooseImageFromGallery(val uri: Uri) : TorchEvent()
