package app.sync

import app.text2.TextResourceSource

/**
 * The translate button of a review text: "see translation" or "see original", with the [text] it shows.
 */
abstract class TranslationState(@JvmField val text: TextResourceSource)

/** The review text's translation state, as the review text UI names it. */
typealias ReviewMessage = TranslationState
