/*
 * Wraps one banner URL string in a value type with structural equality.
 */
package app.fbbanner

data class FbBannerUrl(
    val url: String,
)
