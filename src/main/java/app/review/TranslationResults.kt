package app.review

/** A review submitted fine ([TranslationResult.Success]), as ReviewTranslationManager compares it. */
typealias TranslationResultOk = TranslationResult.Success

/** The success outcome ([TranslationResult.Success]) as ReviewTranslationManager reports it to analytics. */
typealias TranslationSuccess = TranslationResult.Success
