package app.questionnaire

/** Where the subscription banner was opened from, under the name the skin helper's chat tab uses (de.BannerEntryPoint). */
typealias QuestionnaireSource = de.BannerEntryPoint
