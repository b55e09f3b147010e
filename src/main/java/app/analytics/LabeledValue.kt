package app.analytics

/**
 * A value sent with an analytics event (a source, a category, a status, a link), by its text.
 */
abstract class LabeledValue(val value: String) {
    val label: String
        get() = value
}
