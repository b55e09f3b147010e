package permission.result

/** PermissionChecker's answers under the names the camera view model matches on. */
typealias PermissionGrantedResult = permissionresult.Granted

typealias PermissionDeniedResult = permissionresult.Denied
