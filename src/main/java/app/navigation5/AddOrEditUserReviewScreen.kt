/*
 * Wraps one BaseModel value in a ContentScreen, with data-class equality and copy.
 */
package app.navigation5

import product2.BaseModel

data class AddOrEditUserReviewScreen(
    val addOrEditUserReviewType: BaseModel
) : ContentScreen()
