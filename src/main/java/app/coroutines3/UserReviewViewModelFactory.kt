package app.coroutines3

import product2.BaseModel

/** Builds the write / edit review screen's [UserReviewViewModel] for the screen's type (add to a product, or edit). */
fun interface UserReviewViewModelFactory {
    fun create(type: BaseModel): UserReviewViewModel
}
