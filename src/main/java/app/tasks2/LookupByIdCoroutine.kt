/*
 * Resolves option ids to UI models by searching each option list, and rejects OTP text longer than
 * four characters.
 */
package app.tasks2

import option.HairConcernOption
import option.HairTypeOption
import option.SkinConcernOption
import option.SkinTypeOption
import uimapper.toHairConcernModel
import uimapper.toHairTypeModel
import uimapper.toSkinConcernModel
import uimapper.toSkinTypeModel

// Each lookup returns null when no option has the given id.
suspend fun lookupSkinTypeById(id: String) =
    SkinTypeOption.all.firstOrNull { it.id == id }?.toSkinTypeModel()

/**
 * A duplicate id resolves to the first matching option.
 */
suspend fun lookupHairTypeById(id: String) =
    HairTypeOption.all.firstOrNull { it.id == id }?.toHairTypeModel()

suspend fun lookupSkinConcernById(id: String) =
    SkinConcernOption.all.firstOrNull { it.id == id }?.toSkinConcernModel()

suspend fun lookupHairConcernById(id: String) =
    HairConcernOption.all.firstOrNull { it.id == id }?.toHairConcernModel()

suspend fun validateOtpLength(otp: String) {
    // Up to 4 characters passes, the empty string included; a 5-character OTP throws
    // IllegalArgumentException, and shorter codes are not rejected.
    if (otp.length > 4) {
        throw IllegalArgumentException("Otp text value must not have more than otpCount: 4 characters")
    }
}
