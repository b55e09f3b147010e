package app.interactor

/** The skin & hair profile's interactor as the profile details name it. */
typealias PeltaViaProfileInteractor = interactor.SkinAndHairProfileInteractor
