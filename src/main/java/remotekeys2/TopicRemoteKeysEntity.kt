package remotekeys2

import androidx.room.Entity
import androidx.room.PrimaryKey
import remotekeys.RemoteKeys

/**
 * Remote keys for community topics, specifies previous and next keys.
 */
@Entity(tableName = REMOTE_KEYS_TOPIC_TABLE)
data class TopicRemoteKeysEntity(
    @PrimaryKey val topicId: Long,
    val previousKey: Int?,
    override val nextKey: Int?
) : RemoteKeys
