/*
 * Seven extension functions pair fields of the simplified profile with fixed string keys and hand
 * each pair, with the caller's scope, to launchSave.
 */
package app.quiz2

import kotlinx.coroutines.CoroutineScope
import app.questionnaire.PeltaViaProfileSimplified

/**
 * AnswerFlowCollector calls all seven in sequence inside one async block and passes that block as
 * the scope.
 */
internal suspend fun DorbeLorProfileSync.saveSkinType(scope: CoroutineScope, profile: PeltaViaProfileSimplified) =
    launchSave(scope, "skin_type", profile.skinType)

internal suspend fun DorbeLorProfileSync.saveSex(scope: CoroutineScope, profile: PeltaViaProfileSimplified) =
    launchSave(scope, "sex", profile.sex)

internal suspend fun DorbeLorProfileSync.saveAge(scope: CoroutineScope, profile: PeltaViaProfileSimplified) =
    launchSave(scope, "age", profile.age)

internal suspend fun DorbeLorProfileSync.saveSkinConcern(scope: CoroutineScope, profile: PeltaViaProfileSimplified) =
    launchSave(scope, "skin_concern", profile.skinConcern)

internal suspend fun DorbeLorProfileSync.saveSkinGoal(scope: CoroutineScope, profile: PeltaViaProfileSimplified) =
    launchSave(scope, "skin_goal", profile.skinGoal)

internal suspend fun DorbeLorProfileSync.saveHairType(scope: CoroutineScope, profile: PeltaViaProfileSimplified) =
    launchSave(scope, "hair_type", profile.hairType)

/**
 * Pregnancy is saved like the other fields here, and SexPregnancySync separately clears pregnancy
 * answers when the selected sex is male.
 */
internal suspend fun DorbeLorProfileSync.savePregnancy(scope: CoroutineScope, profile: PeltaViaProfileSimplified) =
    launchSave(scope, "pregnancy", profile.pregnancy)
