package app.camera3

/** the camera step's assistant under the name its preview binding uses. */
typealias CameraAssistantType = results.AssistantType
