package app.user

/** Whether the local user's profile has been synchronized with the backend. */
enum class SyncType { SYNC, NOT_SYNC }
