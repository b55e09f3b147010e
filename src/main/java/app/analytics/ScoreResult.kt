package app.analytics

/** A product's score as sent with an analytics event, by its label. */
abstract class ScoreResult(value: String) : LabeledValue(value)
