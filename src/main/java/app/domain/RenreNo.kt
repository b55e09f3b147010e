/*
 * Holds one selectable answer option: ids, texts, optional icons, selection flag and levels.
 */
package app.domain

data class RenreNo(
    val id: AnswerIdUi = AnswerIdUi("", ""),
    val title: String,
    val subTitle: String? = null,
    val notSelectedIcon: Int? = null,
    val selectedIcon: Int? = null,
    val isSelected: Boolean,
    val answerLevel: Int = -1,
    val questionLevel: Int = -1
) {
    /**
     * Returns a copy; the original option keeps its flag.
     */
    fun withSelected(selected: Boolean) = copy(isSelected = selected)
}
