package app.banner

import android.net.Uri
import app.entrypoint.BannerEntryPoint

/**
 * The banner's name in a Remote Config banner archive URL (https://host/.../NAME.zip): NAME names the folder the
 * archive is unzipped into (under the banner folder), "html_NAME" the downloaded archive itself when
 * [isHtmlPrefixNeeded]. Null when [url] is no http(s) URL of a .zip file.
 */
fun parseBannerUri(url: String, isHtmlPrefixNeeded: Boolean): String? {
    val uri = Uri.parse(url)
    if (uri.scheme != "https" && uri.scheme != "http") return null
    val name = uri.lastPathSegment?.takeIf { it.endsWith(".zip", ignoreCase = true) }?.dropLast(4)
        ?.takeIf { it.isNotEmpty() } ?: return null
    return if (isHtmlPrefixNeeded) "html_$name" else name
}

/** The banner's placement as the analytics events name it. */
class BannerPlacement(val id: String)

fun BannerEntryPoint.toPlacement(): BannerPlacement = BannerPlacement(name.lowercase())
