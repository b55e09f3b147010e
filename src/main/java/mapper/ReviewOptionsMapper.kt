package mapper

import app.review.TranslationOptions
import product2.Source

/** The analytics options of a review written from [source] (the review screen's type). */
fun toTranslationOptions(source: Source): TranslationOptions = TranslationOptions(source)
