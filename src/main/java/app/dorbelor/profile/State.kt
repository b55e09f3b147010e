/*
 * Immutable profile state whose only field holds FilterItem values in a b_2.
 */
package app.dorbelor.profile

import app.rows.b_2

data class State(
    val analyzingItems: b_2<FilterItem>,
)
