/*
 * Parcelable Screen that carries only the conversation id as its navigation result.
 */
package app.skinhelper3

import app.navigation5.Screen
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class SkinHelperHistoryScreenResult(
    val conversationId: Long,
) : Screen
