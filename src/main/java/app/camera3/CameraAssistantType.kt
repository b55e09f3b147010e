package app.camera3

/** <camera>: the camera step's assistant (job 26) under the name its preview binding uses. */
typealias CameraAssistantType = results.AssistantType
