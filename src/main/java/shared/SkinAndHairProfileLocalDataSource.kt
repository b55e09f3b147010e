package shared

import dao.SkinAndHairProfileDaoImpl

/** The skin & hair profile's local source: OnSkinDatabase's questionnaire DAO (the view model reads [dao]). */
class SkinAndHairProfileLocalDataSource(@JvmField val dao: SkinAndHairProfileDaoImpl)
