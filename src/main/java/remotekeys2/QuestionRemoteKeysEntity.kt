package remotekeys2

import androidx.room.Entity
import androidx.room.PrimaryKey
import remotekeys.RemoteKeys

/**
 * Remote keys for the questions of a community topic, specifies previous and next keys.
 */
@Entity(tableName = REMOTE_KEYS_QUESTION_TABLE)
data class QuestionRemoteKeysEntity(
    @PrimaryKey val topicId: Int,
    val previousKey: Int?,
    override val nextKey: Int?
) : RemoteKeys
