/*
 * Combines a profile with its skin type info and tips in one value.
 */
package app.questionnaire

data class PeltaViaProfileWithTips(
    val skinTypeInfo: SkinTypeInfoList,
    val profile: PeltaViaProfile,
    val tips: PeltaViaTips
)
