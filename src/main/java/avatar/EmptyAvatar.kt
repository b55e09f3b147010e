package avatar

/** The no-avatar-chosen value (ids -1, nothing to draw): app.text2.IdleAvatar under the account header's name. */
typealias EmptyAvatar = app.text2.IdleAvatar
