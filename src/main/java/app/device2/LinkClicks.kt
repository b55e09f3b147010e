package app.device2

import android.content.Intent
import android.net.Uri
import app.linktag.ClickableLinkTag
import device.Device
import user.UserRepository

/**
 * Opens a link of the community guidelines in the browser over the activity on screen: the support page for
 * the appeal and report links (with the device's and the user's details, as the profile's support item sends them),
 * the terms of use and the privacy policy for theirs.
 */
internal suspend fun UserRepository.onLinkClick(device: Device, tag: ClickableLinkTag) {
    val url = when (tag) {
        ClickableLinkTag.APPEAL, ClickableLinkTag.REPORT -> {
            val user = getCurrentUser()
            val userId = user?.serverUserId?.value?.toString() ?: user?.userId ?: ""
            "https://legal.example/app/support?osver=${device.osVersion}&devname=${device.deviceName}" +
                "&appver=${device.appVersion}&uid=$userId&subs=no"
        }
        ClickableLinkTag.TOU -> "https://legal.example/app/terms/en/"
        ClickableLinkTag.PP -> "https://legal.example/app/privacy/en/"
    }
    val activity = device.activityProvider.currentActivity() ?: return
    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}
