package productHistory

import history.HistorySegment

/**
 * Пользователь нажал на один из табов выбора сегмента
 */
data class SelectHistorySegment(
    val historySegmentUi: HistorySegment,
) : HistoryAction()
