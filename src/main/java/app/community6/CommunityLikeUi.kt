/*
 * Pairs an ItemDescriptor named digits with whether the item is liked.
 */
package app.community6

import app.model2.ItemDescriptor

data class CommunityLikeUi(
    val digits: ItemDescriptor,
    val isLiked: Boolean
)
