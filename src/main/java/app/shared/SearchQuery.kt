package app.shared

/** The text of a manual product search, as a recent search keeps it (app.tasks2.DataMapper). */
@JvmInline
value class SearchQuery(val value: String)
