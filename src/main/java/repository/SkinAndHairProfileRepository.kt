package repository

/** The skin & hair profile repository under the name the workers use; the one interface is profile.SkinAndHairProfileRepository. */
typealias SkinAndHairProfileRepository = profile.SkinAndHairProfileRepository
