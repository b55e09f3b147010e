/*
 * Holds the title and description text shown for one premium item.
 */
package app.product.submit

import app.text2.TextResourceSource

data class PremiumItemText(
    val title: TextResourceSource,
    val description: TextResourceSource,
)
