package app.notification2

/** A push about a submitted product's review (Scored, Reject) under the name the home screen handles it by. */
typealias ScoreEvent = NotificationAction

/** A push payload about a viral product under the name the home screen handles it by. */
typealias ViralEvent = NotificationPayload
