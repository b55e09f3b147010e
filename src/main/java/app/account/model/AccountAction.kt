package app.account.model

/** The manage-account screen's actions as the merged callback adapter names them: [accountstate.AccountAction]. */
typealias AccountAction = accountstate.AccountAction
