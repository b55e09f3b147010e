package skinmodel

/** The `user` table row under the name NetworkMonitor's upsert takes it by. */
typealias SkinEntity = app.user.ReviewModel
