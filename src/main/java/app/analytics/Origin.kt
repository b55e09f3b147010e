package app.analytics

/** Where an analytics action started (a screen, a status, a product id), sent by its label. */
abstract class Origin(value: String) : LabeledValue(value)

/** An origin that is a social network. */
abstract class SocialOrigin(value: String) : Origin(value)
