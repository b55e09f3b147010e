package app.profile.mapping

import app.profile.data.ProfileTipsEntity
import app.questionnaire.PeltaViaTips

/** The stored care steps and advices of a user as the profile's tips. */
fun ProfileTipsEntity.toPeltaViaTips(): PeltaViaTips = PeltaViaTips(steps, advice)
