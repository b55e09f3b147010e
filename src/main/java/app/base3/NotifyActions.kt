package app.base3

/** The rate-the-app dialog's answers: yes (go on to the review) or no. */
data object NotifyAction : AbstractBase()

data object NotNotifyAction : AbstractBase()
