package app.interactor

/** The skin & hair profile's interactor as the profile details (job 40) name it. */
typealias PeltaViaProfileInteractor = interactor.SkinAndHairProfileInteractor
