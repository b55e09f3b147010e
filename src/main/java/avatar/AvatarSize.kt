package avatar

/** Size of the mystery-game result layout: SMALL uses the tighter paddings. */
enum class AvatarSize { SMALL, LARGE }
