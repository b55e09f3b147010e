package notification

/** Tells the user that a submitted product is being analysed (the submit flow calls it when capturing finishes). */
fun interface HitPointerData {
    suspend fun sendNotification()
}
