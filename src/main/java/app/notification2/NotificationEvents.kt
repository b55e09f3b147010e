package app.notification2

/** A push about a submitted product's review (Scored, Reject) under the name the home screen handles it by. */
typealias ScoreEvent = NotificationAction

/** A viral or UV click's event (a ViralProduct; NothingEvent for a UV warning) under the name the home screen handles it by. */
typealias ViralEvent = Any
