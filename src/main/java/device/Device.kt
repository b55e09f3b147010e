package device

/** The device as the community guidelines' view model (app.device2.DeviceViewModel) is given it: app.device's DeviceInfo. */
typealias Device = app.device.DeviceInfo
