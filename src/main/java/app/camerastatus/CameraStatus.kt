package app.camerastatus

import results.ObjectBoxStatusUi

// the camera step's state values under the names its view model uses.

/** Which tip frame the camera shows: the product's front, its ingredients. */
typealias AssistantType = results.AssistantType

/** No object box drawn over the preview (object detection is not run here: no ML models). */
data object ObjectBoxIdle : ObjectBoxStatusUi
