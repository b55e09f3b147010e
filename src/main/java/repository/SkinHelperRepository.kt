package repository

/** The skin-helper chat's repository under the name the skin helper's view model uses. */
typealias SkinHelperRepository = app.repository.SkinHelperRepository
