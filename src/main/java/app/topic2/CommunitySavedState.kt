/*
 * Bundles refresh flags, login status and paging state into one value-compared snapshot.
 */
package app.topic2

import app.paging3.PagingSavedUi

data class CommunitySavedState(
    val isRefreshingManually: Boolean,
    val isNeedToStartRefreshManually: Boolean,
    val isNeedToStartRefreshAutomatically: Boolean,
    val isUserLoggedIn: Boolean,
    val pagingSaved: PagingSavedUi
)
