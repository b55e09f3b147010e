package app.quiz2

/** Whether the skin & hair profile has both its answers and its tips stored (DorbeLorProfileSync.isProfileComplete). */
sealed class ProfileCompleteStatus

object ProfileCompleteResult : ProfileCompleteStatus()

object ProfileIncompleteResult : ProfileCompleteStatus()
