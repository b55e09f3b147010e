package profile

/** The skin & hair profile's sync as the analyzer (app.renrator.ui.ProductRenraTorViewModel) names it. */
typealias SkinAndHairProfileSync = interactor.SkinAndHairProfileInteractor
