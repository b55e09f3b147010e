package app.model

/** The error dialog of the product camera when the camera fails: the generic "something went wrong" sheet. */
typealias CameraErrorDialogType = product2.ErrorDialogType.Generic

/** The capture modes of the camera preview; the one enum is the scan screen's app.scan.ScanMode. */
typealias CaptureMode = app.scan.ScanMode

/** A paged list (the brand list) started loading; the paging observer sends it with SendErrorAction. */
object LoadingEvent : UiStateBase() {
    override fun toString(): String = "LoadingEvent"
}
