package app.shared

/** The skin & hair profile repository under the name the sign-in coordinator uses; the one interface is profile.SkinAndHairProfileRepository. */
typealias PeltaViaProfileRepository = profile.SkinAndHairProfileRepository
