package app.thread

/** The thread screen's user: the same as [UserUi]. */
internal typealias ThreadUserUi = UserUi
