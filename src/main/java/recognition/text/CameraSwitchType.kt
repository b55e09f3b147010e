package recognition.text

/** The camera type a scan screen is switched to (app.barcode.camera.CameraTypeSwitch.switchType). */
typealias CameraSwitchType = CameraType
