package app.model

/**
 * The product page's safety-score state as the score badge and the product top bar show it: its colour,
 * score value, label text ("Bad", "Excellent", ...) and whether the score is intermittent (still being
 * analysed). Bad/Good/Poor/ExcellentScoreState and LoadingScore are its states.
 */
typealias DalmeZoScoreUi = product.ui.HeadersMap
