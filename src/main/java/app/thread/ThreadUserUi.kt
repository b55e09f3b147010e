package app.thread

/** The thread screen's user: the same as [UserUi]. */
typealias ThreadUserUi = UserUi
