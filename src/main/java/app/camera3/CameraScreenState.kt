/*
 * Immutable snapshot of the camera screen: capture-in-progress flag, object box status, assistant
 * type and label text.
 */
package app.camera3

import app.text2.TextResourceSource
import results.AssistantType
import results.ObjectBoxStatusUi

data class CameraScreenState(
    val isPhotoCapturing: Boolean,
    val objectBoxStatusUi: ObjectBoxStatusUi,
    val assistantType: AssistantType,
    val informationTextRecognitionLabel: TextResourceSource,
) {
    /**
     * Prints with the prefix State instead of the class name.
     */
    override fun toString(): String =
        "State(isPhotoCapturing=$isPhotoCapturing, objectBoxStatusUi=$objectBoxStatusUi, assistantType=$assistantType" +
            ", informationTextRecognitionLabel=$informationTextRecognitionLabel)"
}
