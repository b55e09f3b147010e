package app.dialogs

/** A dialog event that carries nothing but its kind (sent by a dialog's icon button). */
object HistoryIconOne : DialogEvent
