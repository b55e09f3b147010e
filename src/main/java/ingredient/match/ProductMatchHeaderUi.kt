/*
 * Bundles the avatar, match icon, product image string and HitResult of a match header; the
 * loading and loaded tab states in this package each carry one, return it from a getter and
 * compare it in equals, so its equality feeds theirs.
 */
package ingredient.match

import app.match.MatchState
import app.match.result.HitResult
import app.text2.AvatarBase

public class ProductMatchHeaderUi(
    public val avatar: AvatarBase,
    public val matchIcon: MatchState,
    public val productImage: String,
    public val matchType: HitResult,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductMatchHeaderUi) return false

        if (avatar != other.avatar) return false
        if (matchIcon != other.matchIcon) return false
        // productImage is compared as a plain string, so any difference in the string makes two
        // headers unequal.
        if (productImage != other.productImage) return false
        if (matchType != other.matchType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = avatar.hashCode()
        result = 31 * result + matchIcon.hashCode()
        result = 31 * result + productImage.hashCode()
        result = 31 * result + matchType.hashCode()
        return result
    }

    override fun toString(): String {
        return "ProductMatchHeaderUi(avatar=$avatar, matchIcon=$matchIcon, productImage=$productImage, matchType=$matchType)"
    }
}
