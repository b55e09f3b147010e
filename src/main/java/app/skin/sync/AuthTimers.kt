package app.skin.sync

/** Seconds to wait before the e-mail sign-in code may be sent again. */
@JvmInline
value class Cooldown(val seconds: Int)

/** Seconds for which a sent e-mail sign-in code stays valid. */
@JvmInline
value class Timeout(val seconds: Int)
