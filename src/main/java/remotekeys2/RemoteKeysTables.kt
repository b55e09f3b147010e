package remotekeys2

/** Room table of a community topic's question paging keys (see SchemaMigration). */
const val REMOTE_KEYS_QUESTION_TABLE = "community_topic_question_remote_keys"

/** Room table of the community topic list's paging keys (see SchemaMigration). */
const val REMOTE_KEYS_TOPIC_TABLE = "community_topic_remote_keys"
