package app.review

import product2.Source

/** Where a review was written from (the review screen's [Source]), as the review analytics report it. */
data class TranslationOptions(val source: Source)
