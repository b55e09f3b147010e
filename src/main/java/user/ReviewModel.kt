package user

/** The `user` table row under the name EntityUpdateAdapter updates it by. */
typealias ReviewModel = app.user.ReviewModel
