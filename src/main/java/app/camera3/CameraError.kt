/*
 * Camera action carrying a Throwable, compared by value as a data class.
 */
package app.camera3

public data class CameraError(
    public val throwable: Throwable,
) : CameraAction()
