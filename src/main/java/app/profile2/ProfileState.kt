/*
 * Holds one immutable snapshot of the profile screen's data: authorization, name type, loading
 * status, privacy and premium flags, and premium item texts. A new state is made by copying, never
 * by mutation.
 */
package app.profile2

import app.config3.AuthorizationType
import app.text2.TextSource
import status.LoadingStatus
import ui.state.UserProfileNameType

/**
 * Equality and hashCode cover all nine properties, so a change to any one, such as
 * showPremiumSyncToast, gives an unequal state.
 */
data class ProfileState(
    val authorizationType: AuthorizationType,
    val userProfileNameType: UserProfileNameType,
    val hasPeltaViaProfile: Boolean,
    val profileLoadingStatus: LoadingStatus,
    val hasPrivacySettings: Boolean,
    val isPremium: Boolean,
    val premiumItemTitle: TextSource,
    val premiumItemDescription: TextSource,
    val showPremiumSyncToast: Boolean,
) {
    // Printed under the screen state's short name "State".
    override fun toString(): String =
        "State(authorizationType=$authorizationType, userProfileNameType=$userProfileNameType, " +
            "hasPeltaViaProfile=$hasPeltaViaProfile, profileLoadingStatus=$profileLoadingStatus, " +
            "hasPrivacySettings=$hasPrivacySettings, isPremium=$isPremium, premiumItemTitle=$premiumItemTitle, " +
            "premiumItemDescription=$premiumItemDescription, showPremiumSyncToast=$showPremiumSyncToast)"
}
