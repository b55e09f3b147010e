/*
 * Update carrying a crop type; extends UpdateProgressBase, not CameraAction.
 */
package app.camera3

import product2.NamedModel

public data class OpenCropScreen(
    public val imageCropType: NamedModel,
) : UpdateProgressBase()
