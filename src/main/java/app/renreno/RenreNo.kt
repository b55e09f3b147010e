package app.renreno

/** An answer card's answer: the questionnaire's answer model. */
typealias RenreNo = app.domain.RenreNo
