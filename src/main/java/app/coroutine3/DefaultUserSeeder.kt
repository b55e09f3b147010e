/*
 * Creates one anonymous default user, only when the user DAO reports no existing anonymous user.
 */
package app.coroutine3

import app.data.NetworkMonitor
import app.shared.AppHelpers
import models.ReviewModel
import models.SynchronizationType
import models.UserStatus
import models.UserType
import random.RandomBase
import java.util.UUID

class DefaultUserSeeder(val userDao: NetworkMonitor) {

    suspend fun seedDefaultUser() {
        // Seeding stops here if any anonymous user exists, so calling it again does not add
        // another default user.
        val exists = AppHelpers.loadAnonymousUsers(userDao).firstOrNull()
        if (exists != null) return

        // The new user gets a random UUID id, no email and an empty password. Its display name
        // comes from the shared anonymous name holder, its avatar id is drawn at random, and it
        // starts active and not synced.
        val user = ReviewModel(
            id = UUID.randomUUID().toString(),
            email = null,
            passwordEncrypted = "",
            displayName = AnonymousNameHolder.anonymousName.value,
            avatarId = RandomBase.defaultRandom.nextIntRange(1, 16),
            lastLoginAt = null,
            type = UserType.ANONYMOUS,
            syncState = SynchronizationType.NOT_SYNC,
            status = UserStatus.ACTIVE
        )

        // The user is only stored here, after every field has been set.
        userDao.emitState(user)
    }
}
